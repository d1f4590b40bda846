/*
 * Supplies a BotSourceCodec when asked for the BotSource class, and null for any other class.
 */
package com.dradalix.fpi.bot.codec;

import com.dradalix.fpi.fw.config.codec.IEnumCodecProvider;
import com.dradalix.fpi.telco.ext.codec.BotSourceCodec;
import com.dradalix.fpi.telco.ext.enums.BotSource;

import org.bson.codecs.Codec;

public class EnumCodecProvider implements IEnumCodecProvider {
  @Override
  public <T> Codec<T> getCodecProvider(Class<T> tClass) {
    if (tClass == BotSource.class) {
      // A new codec instance is built on each call.
      return (Codec<T>) new BotSourceCodec();
    }
    return null;
  }
}
