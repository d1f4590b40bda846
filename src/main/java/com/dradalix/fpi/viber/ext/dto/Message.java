package com.dradalix.fpi.viber.ext.dto;

import com.dradalix.fpi.fw.dto.AbsFieldDto;
import com.fasterxml.jackson.annotation.JsonValue;

import io.quarkus.runtime.annotations.RegisterForReflection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A Viber message: its type, text and location.
 */
@RegisterForReflection
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class Message extends AbsFieldDto {

    private Type type;
    private String text;
    private Location location;

    /**
     * Viber's message types, written and read as Viber's names.
     */
    public enum Type {
        TEXT, PICTURE, VIDEO, FILE, LOCATION, CONTACT, STICKER, URL, RICH_MEDIA;

        @JsonValue
        @Override
        public String toString() {
            // Writes the lowercase name, so RICH_MEDIA becomes "rich_media"; Jackson also uses the
            // @JsonValue text when reading, so input is matched against the same lowercase names.
            return name().toLowerCase();
        }
    }
}
