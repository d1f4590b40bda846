/*
 * Gives each stored entity an ObjectId key and creation and update instants; Lombok equality
 * compares all four fields.
 */
package com.dradalix.fpi.fw.entity;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import org.bson.types.ObjectId;

/**
 * Base of the Mongo entities.
 */
@Data
public abstract class AbsMongoEntity {
  private ObjectId id;
  private Instant dateCreated;
  private Instant dateUpdated;
  private List<Exception> exceptions;
}
