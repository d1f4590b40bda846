/*
 * Holds a latitude and longitude pair; Lombok generates accessors, plus equality and toString that
 * also cover the superclass fields.
 */
package com.dradalix.fpi.viber.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@RegisterForReflection
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class Location extends AbsFieldDto {

    /**
     * Primitive doubles default to 0.0 after the no-arg constructor, so an unset coordinate reads
     * the same as zero.
     */
    private double lat;
    private double lon;

}
