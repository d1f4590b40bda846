/*
 * Carries the reply to a send call, with Jackson mapping the snake_case JSON keys onto camelCase
 * fields; status and billing status are boxed Integers, so absent values stay null rather than
 * zero.
 */
package com.dradalix.fpi.viber.ext.dto;

import com.dradalix.fpi.fw.dto.AbsDto;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@RegisterForReflection
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class SendResponse extends AbsDto {
    private Integer status;
    @JsonProperty("status_message")
    private String statusMsg;
    @JsonProperty("message_token")
    private String msgToken;
    @JsonProperty("chat_hostname")
    private String chatHostname;
    @JsonProperty("billing_status")
    private Integer billingStatus;
    /**
     * Reuses the Sender type for the user object in the reply.
     */
    private Sender user;
}
