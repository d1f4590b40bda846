/*
 * Lists the channels, each with a numeric id and a value text; toString returns the value text,
 * which AbsEnumCodec writes to Mongo and matches when it reads.
 */
package com.dradalix.fpi.telco.ext.enums;

import com.dradalix.fpi.fw.entity.enums.IBaseEnum;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

/**
 * The messaging channel an event comes from; stored as its value text.
 */
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@RegisterForReflection
public enum BotSource implements IBaseEnum {
  MESSENGER(1, "MESSENGER"),
  TELEGRAM(2, "TELEGRAM"),
  VIBER(3, "VIBER"),
  /**
   * Its value "Unknown" differs from its name, so Mongo holds "Unknown", as MongoTest checks; the
   * id -1 is the only one below 1.
   */
  UNKNOWN(-1, "Unknown");

  @Getter
  private final int id;
  @Getter
  private final String value;

  @Override
  public String toString() {
    return this.value;
  }
}
