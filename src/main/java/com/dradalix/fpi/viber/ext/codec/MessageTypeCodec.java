/*
 * Binds the inherited enum codec to Message.Type by returning it as the encoder class.
 */
package com.dradalix.fpi.viber.ext.codec;

import com.dradalix.fpi.fw.codec.AbsEnumCodec;
import com.dradalix.fpi.viber.ext.dto.Message;

public class MessageTypeCodec extends AbsEnumCodec<Message.Type> {

    public Class<Message.Type> getEncoderClass() {
        return Message.Type.class;
    }
}
