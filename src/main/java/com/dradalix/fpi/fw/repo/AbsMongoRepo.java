package com.dradalix.fpi.fw.repo;

import io.quarkus.mongodb.panache.reactive.ReactivePanacheMongoRepository;

/**
 * Base of the reactive Mongo repositories.
 */
public abstract class AbsMongoRepo<E> implements ReactivePanacheMongoRepository<E> {}
