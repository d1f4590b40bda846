/*
 * Handles events of type E, returning Uni<Void>, and reports its BotSource.
 */
package com.dradalix.fpi.bot.processor;

import com.dradalix.fpi.telco.ext.enums.BotSource;

import io.smallrye.mutiny.Uni;

public interface IPcsr<E> {

  Uni<Void> processEvent(E event);
  BotSource getBotSource();
}
