package com.dradalix.fpi.fw.rest;

/**
 * Marks a REST client.
 */
public interface IApi {}
