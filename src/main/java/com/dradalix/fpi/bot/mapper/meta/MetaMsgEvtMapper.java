/*
 * Declares the conversions between MetaMsgEvt and MetaMsgEvtDto: entity to DTO, DTO to a new
 * entity, and a patch of an existing entity from a DTO. The default methods convert between
 * ObjectId and hex text and between Instant and epoch milliseconds, both ways, and pass null
 * through as null.
 */
package com.dradalix.fpi.bot.mapper.meta;

import com.dradalix.fpi.bot.entity.meta.MetaMsgEvt;
import com.dradalix.fpi.meta.ext.dto.msgr.ext.MetaMsgEvtDto;

import java.time.Instant;

import org.bson.types.ObjectId;

/**
 * Maps Meta message events between entity and DTO.
 */
public interface MetaMsgEvtMapper {

  MetaMsgEvtDto mapToDto(MetaMsgEvt entity);

  MetaMsgEvt mapToEntity(MetaMsgEvtDto dto);

  void patchEntity(MetaMsgEvt entity, MetaMsgEvtDto dto);

  default String mongoIdToStr(ObjectId id) {
    return id == null ? null : id.toHexString();
  }

  default ObjectId strToMongoId(String id) {
    // new ObjectId(String) throws IllegalArgumentException for any text that is not 24 hex digits.
    return id == null ? null : new ObjectId(id);
  }

  /**
   * toEpochMilli drops anything finer than a millisecond, so an Instant at 1_700_000_000_123 ms
   * gives 1700000000123L.
   */
  default Long parseTimestamp(Instant timestamp) {
    return timestamp == null ? null : timestamp.toEpochMilli();
  }

  default Instant parseTimestamp(Long timestamp) {
    return timestamp == null ? null : Instant.ofEpochMilli(timestamp);
  }
}
