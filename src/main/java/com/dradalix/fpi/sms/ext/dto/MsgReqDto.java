/*
 * An SMS request for a single number and its text, sent through SmsApi.sendSms; RestClientsTest
 * expects a reply count of 1.
 */
package com.dradalix.fpi.sms.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * An SMS for one number.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MsgReqDto extends AbsFieldDto {
  private String to;
  private String text;
}
