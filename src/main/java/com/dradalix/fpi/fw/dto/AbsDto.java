package com.dradalix.fpi.fw.dto;

import java.time.Instant;
import java.util.List;

import lombok.Data;

/**
 * Base of the DTOs that carry an id of their own.
 */
@Data
public abstract class AbsDto implements IDto {
  /**
   * A String here; the mappers convert it to and from the entity's ObjectId.
   */
  private String id;
  private Instant dateCreated;
  private Instant dateUpdated;
  private List<Exception> exceptions;
}
