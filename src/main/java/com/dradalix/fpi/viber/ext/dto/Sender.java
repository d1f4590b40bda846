/*
 * Viber's sender or user object, with name and avatar; JsonTest expects a MessageRequest to write
 * its name under /sender/name.
 */
package com.dradalix.fpi.viber.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A Viber sender or user: name and avatar.
 */
@RegisterForReflection
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class Sender extends AbsFieldDto {

    private String name;
    private String avatar;

}
