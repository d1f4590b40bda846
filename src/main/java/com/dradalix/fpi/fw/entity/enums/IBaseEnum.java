package com.dradalix.fpi.fw.entity.enums;

import java.util.Map;

/**
 * An enum constant with an id and a value text, looked up by either.
 */
public interface IBaseEnum {

  int getId();

  String getValue();

  /**
   * The constant whose value matches, case ignored; null or no match gives the fallback.
   */
  static IBaseEnum fromValue(String value, Map<Integer, IBaseEnum> map, IBaseEnum fallback) {
    // A null value never matches, so it gives the fallback; if two values differ only in case, the
    // one found first wins.
    return map.values().stream()
        .filter(e -> e.getValue().equalsIgnoreCase(value))
        .findFirst()
        .orElse(fallback);
  }

  static IBaseEnum fromId(int id, Map<Integer, IBaseEnum> map, IBaseEnum fallback) {
    return map.getOrDefault(id, fallback);
  }
}
