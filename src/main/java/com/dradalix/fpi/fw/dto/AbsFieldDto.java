package com.dradalix.fpi.fw.dto;

import lombok.Data;

/**
 * Base of the DTOs that are a part of another.
 */
@Data
public abstract class AbsFieldDto implements IDto {}
