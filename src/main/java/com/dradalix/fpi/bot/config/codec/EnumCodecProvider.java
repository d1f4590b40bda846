/*
 * Bot-side implementation of the framework IEnumCodecProvider interface, which looks up BSON
 * codecs by class.
 */
package com.dradalix.fpi.bot.config.codec;

import com.dradalix.fpi.fw.config.codec.IEnumCodecProvider;

import org.bson.codecs.Codec;

public class EnumCodecProvider implements IEnumCodecProvider {
  @Override
  public <T> Codec<T> getCodecProvider(Class<T> clazz) {
    return null;
  }
}
