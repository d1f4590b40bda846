package com.dradalix.fpi.fw.config.codec;

import org.bson.codecs.Codec;
import org.bson.codecs.configuration.CodecProvider;
import org.bson.codecs.configuration.CodecRegistry;

/**
 * A CodecProvider for enums, so the Mongo client registers each implementation by itself.
 */
public interface IEnumCodecProvider extends CodecProvider {

  <T> Codec<T> getCodecProvider(Class<T> clazz);

  @Override
  default <T> Codec<T> get(Class<T> clazz, CodecRegistry registry) {
    // The registry is not used; the result comes only from getCodecProvider.
    return getCodecProvider(clazz);
  }
}
