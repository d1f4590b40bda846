package com.dradalix.fpi.sms.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * What the sms service did with a request: its status and how many messages it took.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MsgReqStatusDto extends AbsFieldDto {
  private String status;
  /**
   * An Integer, not an int, so an absent count stays null instead of reading as 0.
   */
  private Integer count;
}
