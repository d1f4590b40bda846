/*
 * Shared string constants; the private constructor prevents creating instances.
 */
package com.dradalix.fpi.bot.util;

public final class BotConst {

  private BotConst() {
  }

  public static final String META_HUB_MODE_SUBSCRIBE = "subscribe";
  public static final String HTTP_HDR_SHA256 = "sha256=";
}
