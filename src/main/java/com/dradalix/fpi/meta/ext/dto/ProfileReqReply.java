/*
 * Carries a Meta user's profile from JSON: the first_name, last_name and profile_pic keys fill
 * camel-case fields, and the user id arrives in the id field inherited from AbsDto.
 */
package com.dradalix.fpi.meta.ext.dto;

import com.dradalix.fpi.fw.dto.AbsDto;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A Meta user's profile.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ProfileReqReply extends AbsDto {
  @JsonProperty("first_name")
  private String firstName;
  @JsonProperty("last_name")
  private String lastName;
  @JsonProperty("profile_pic")
  private String profilePic;
}
