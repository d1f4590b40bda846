/*
 * Names BotSource as the enum type for AbsEnumCodec, so BotSource is stored in Mongo as its value
 * text.
 */
package com.dradalix.fpi.telco.ext.codec;

import com.dradalix.fpi.fw.codec.AbsEnumCodec;
import com.dradalix.fpi.telco.ext.enums.BotSource;

/**
 * BSON codec of BotSource.
 */
public class BotSourceCodec extends AbsEnumCodec<BotSource> {

  @Override
  public Class<BotSource> getEncoderClass() {
    return BotSource.class;
  }
}
