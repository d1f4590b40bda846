/*
 * Wraps any IDto payload in a reply with an int status and a message text; a status missing from
 * the JSON stays 0.
 */
package com.dradalix.fpi.fw.dto.impl;

import com.dradalix.fpi.fw.dto.IDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Reply envelope of the FPI services.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
public class RespDto<T extends IDto> implements IDto {
  private int status;
  private String msg;
  private T data;
}
