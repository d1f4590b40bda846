/*
 * Declares an empty application-scoped bean with no fields or methods.
 */
package com.dradalix.fpi.bot.config;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class ApiKeyConfig {

}
