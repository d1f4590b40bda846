package com.dradalix.fpi.fw.codec;

import org.bson.BsonReader;
import org.bson.BsonWriter;
import org.bson.codecs.Codec;
import org.bson.codecs.DecoderContext;
import org.bson.codecs.EncoderContext;

/**
 * Stores an enum constant as the BSON string of its toString() and reads it back by that text;
 * a text that no constant has reads as null.
 */
public abstract class AbsEnumCodec<E extends Enum<E>> implements Codec<E> {

  @Override
  public void encode(BsonWriter writer, E value, EncoderContext encoderContext) {
    // Writes toString(), not name(), so changing a constant's value text makes documents stored
    // under the old text read as null.
    writer.writeString(value.toString());
  }

  @Override
  public E decode(BsonReader reader, DecoderContext decoderContext) {
    String text = reader.readString();
    // The match is case-sensitive, and the first constant whose text is equal wins.
    for (E constant : getEncoderClass().getEnumConstants()) {
      if (constant.toString().equals(text)) {
        return constant;
      }
    }
    return null;
  }
}
