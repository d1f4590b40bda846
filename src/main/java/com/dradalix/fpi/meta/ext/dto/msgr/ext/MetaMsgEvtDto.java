/*
 * Transfer form of MetaMsgEvt: the id is the hex text of the entity's ObjectId, and the
 * attachments are MetaMsgEvtAttchmtDto.
 */
package com.dradalix.fpi.meta.ext.dto.msgr.ext;

import com.dradalix.fpi.fw.dto.AbsDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A Meta message event; timestamp in epoch milliseconds.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MetaMsgEvtDto extends AbsDto {
  private String sender;
  private String recipient;
  private String metaMsgId;
  private String content;
  private String replyTo;
  /**
   * A Long rather than a long, so an event with no time keeps null here and maps back to a null
   * Instant.
   */
  private Long timestamp;
  private List<MetaMsgEvtAttchmtDto> attachments;
}
