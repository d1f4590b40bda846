package com.dradalix.fpi.meta.ext.dto.msgr;

import com.dradalix.fpi.fw.dto.AbsFieldDto;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Reply to a sent message: whom it went to and its id.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MsgrReqReply extends AbsFieldDto {
  /**
   * Binds the snake_case JSON names recipient_id and message_id; as an AbsFieldDto it has no id or
   * dates of its own.
   */
  @JsonProperty("recipient_id")
  private String recipientId;
  @JsonProperty("message_id")
  private String messageId;
}
