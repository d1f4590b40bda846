/*
 * One text for a list of phone numbers; in RestClientsTest, three numbers give a reply count of 3.
 */
package com.dradalix.fpi.sms.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * One SMS for several numbers.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BulkMsgReqDto extends AbsFieldDto {
  private List<String> to;
  private String text;
}
