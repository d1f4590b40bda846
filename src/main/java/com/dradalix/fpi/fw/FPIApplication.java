package com.dradalix.fpi.fw;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.event.Observes;

import org.jboss.logging.Logger;

/**
 * Base of a service's application bean: logs that the service started and that it stopped.
 */
public abstract class FPIApplication {
  private static final Logger LOG = Logger.getLogger(FPIApplication.class);

  /**
   * Runs once at boot; getClass() names the subclass, so the bot logs "FPIBotApplication started".
   */
  public void onStart(@Observes StartupEvent event) {
    LOG.infof("%s started", getClass().getSimpleName());
  }

  public void onStop(@Observes ShutdownEvent event) {
    LOG.infof("%s stopped", getClass().getSimpleName());
  }
}
