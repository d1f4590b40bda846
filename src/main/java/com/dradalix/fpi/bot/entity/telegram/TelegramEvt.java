package com.dradalix.fpi.bot.entity.telegram;

import com.dradalix.fpi.fw.entity.AbsMongoEntity;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A Telegram event as stored in Mongo.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TelegramEvt extends AbsMongoEntity {}
