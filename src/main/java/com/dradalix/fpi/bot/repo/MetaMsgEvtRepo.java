/*
 * Application-scoped repository for MetaMsgEvt entities, with every operation inherited from
 * AbsMongoRepo.
 */
package com.dradalix.fpi.bot.repo;

import com.dradalix.fpi.bot.entity.meta.MetaMsgEvt;
import com.dradalix.fpi.fw.repo.AbsMongoRepo;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class MetaMsgEvtRepo extends AbsMongoRepo<MetaMsgEvt> {}
