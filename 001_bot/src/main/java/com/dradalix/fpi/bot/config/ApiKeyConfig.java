package com.dradalix.fpi.bot.config;

import javax.enterprise.context.ApplicationScoped;

/**
 * Application-scoped bean with no members; it holds no keys.
 */
@ApplicationScoped
public class ApiKeyConfig {

}
