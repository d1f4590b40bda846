/*
 * Enumerates sender actions, each with a numeric id and a string value, and converts them to and
 * from JSON strings and ids. The static block indexes every constant by its id in ENUM_MAP.
 * fromValue and fromId hand that map, along with UNKNOWN, to the IBaseEnum helpers. toString
 * returns the value, which Jackson writes as the JSON form.
 */
package com.dradalix.fpi.bot.entity.enums;

import com.dradalix.fpi.fw.entity.enums.IBaseEnum;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@RegisterForReflection
public enum SenderAction implements IBaseEnum {
  MARK_SEEN(1, "MARK_SEEN"),
  TYPING_ON(2, "TYPING_ON"),
  TYPING_OFF(3, "TYPING_OFF"),
  REACT(4, "REACT"),
  UNREACT(5, "UNREACT"),
  /**
   * UNKNOWN's value "Unknown" differs in case from its name, unlike every other constant here.
   */
  UNKNOWN(-1, "Unknown");

  private static final Map<Integer, IBaseEnum> ENUM_MAP;

  @Getter
  private final int id;
  @Getter
  private final String value;
  static {
    ENUM_MAP = new HashMap<>();
    // Every id is distinct, so no constant overwrites another; UNKNOWN is stored under -1.
    for (IBaseEnum action : EnumSet.allOf(SenderAction.class)) {
      ENUM_MAP.put(action.getId(), action);
    }
  }

  /**
   * Delegating mode passes the whole JSON value, a string such as "TYPING_ON", to this method.
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  public static SenderAction fromValue(String name) {
    return (SenderAction) IBaseEnum.fromValue(name, ENUM_MAP, UNKNOWN);
  }

  public static SenderAction fromId(int id) {
    return (SenderAction) IBaseEnum.fromId(id, ENUM_MAP, UNKNOWN);
  }

  @JsonValue
  @Override
  public String toString() {
    return this.value;
  }
}
