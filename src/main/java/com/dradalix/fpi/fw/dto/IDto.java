package com.dradalix.fpi.fw.dto;

/**
 * Marks a DTO.
 */
public interface IDto {}
