package com.dradalix.fpi;

import com.dradalix.fpi.stubs.StandIns;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

import java.util.Map;

/**
 * Starts the stand-ins from stubs/ on free ports and points the program at them.
 */
@QuarkusTestResource(StandInsResource.class)
public class StandInsResource implements QuarkusTestResourceLifecycleManager {
  private StandIns standIns;

  @Override
  public Map<String, String> start() {
    standIns = StandIns.start(0);
    return Map.of("quarkus.mongodb.connection-string", "mongodb://localhost:" + standIns.mongoPort());
  }

  @Override
  public void stop() {
    standIns.stop();
  }
}
