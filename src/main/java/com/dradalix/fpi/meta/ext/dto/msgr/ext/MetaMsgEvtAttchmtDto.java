/*
 * DTO form of one attachment of a Meta message event; its eight text fields match MetaMsgAttchmt's
 * field for field, and MetaMsgEvtMapperTest expects a round trip through the mapper to keep them
 * equal.
 */
package com.dradalix.fpi.meta.ext.dto.msgr.ext;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * An attachment of a Meta message event.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MetaMsgEvtAttchmtDto extends AbsFieldDto {
  private String url;
  private String title;
  private String stickerId;
  private String id;
  private String retailerId;
  private String imageUrl;
  private String subtitle;
  private String type;
}
