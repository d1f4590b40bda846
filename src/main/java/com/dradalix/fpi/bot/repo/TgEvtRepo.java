/*
 * Application-scoped repository for TelegramEvt entities, with every operation inherited from
 * AbsMongoRepo.
 */
package com.dradalix.fpi.bot.repo;

import com.dradalix.fpi.bot.entity.telegram.TelegramEvt;
import com.dradalix.fpi.fw.repo.AbsMongoRepo;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class TgEvtRepo extends AbsMongoRepo<TelegramEvt> {}
