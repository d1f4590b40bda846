/*
 * A request naming a recipient id and the text to send; RestClientsTest sends the same one through
 * the Messenger, Telegram and Viber clients.
 */
package com.dradalix.fpi.msgr.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A text message for a recipient.
 */
@RegisterForReflection
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MsgrMsgReqDto extends AbsFieldDto {
  private String recipient;
  private String text;
}
