/*
 * Extends Message with addressing data for an outgoing request; Lombok equality and toString
 * include the inherited Message fields.
 */
package com.dradalix.fpi.viber.ext.dto;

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
public class MessageRequest extends Message {

    private String receiver;
    private Sender sender;
    /**
     * Jackson maps this to the snake_case key min_api_version; as an Integer it can stay null when
     * absent.
     */
    @JsonProperty("min_api_version")
    private Integer minApiVersion;

}
