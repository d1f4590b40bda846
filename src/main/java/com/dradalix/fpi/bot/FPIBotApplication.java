/*
 * Registers an application-scoped bean that takes every behavior from FPIApplication unchanged.
 */
package com.dradalix.fpi.bot;

import com.dradalix.fpi.fw.FPIApplication;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class FPIBotApplication extends FPIApplication {}
