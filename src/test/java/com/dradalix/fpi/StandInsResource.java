/*
 * Supplies the test config: the Mongo connection string and one REST client URL per API name, all
 * pointing at the servers that StandIns opens, which stop() closes after the tests.
 */
package com.dradalix.fpi;

import com.dradalix.fpi.stubs.StandIns;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the stand-ins from stubs/ on free ports and points the program at them.
 */
@QuarkusTestResource(StandInsResource.class)
public class StandInsResource implements QuarkusTestResourceLifecycleManager {
  private StandIns standIns;

  @Override
  public Map<String, String> start() {
    try {
      standIns = StandIns.start(0, 0);
    } catch (IOException e) {
      // start() can't throw a checked exception, so the IOException is rethrown unchecked and the
      // test run fails to start.
      throw new UncheckedIOException(e);
    }
    Map<String, String> config = new HashMap<>();
    config.put("quarkus.mongodb.connection-string", "mongodb://localhost:" + standIns.mongoPort());
    for (String api : StandIns.APIS) {
      config.put("quarkus.rest-client." + api + ".url",
          "http://localhost:" + standIns.httpPort() + "/" + api);
    }
    return config;
  }

  @Override
  public void stop() {
    standIns.stop();
  }
}
