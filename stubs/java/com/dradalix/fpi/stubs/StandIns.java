/*
 * Stand-in, not the real thing: an in-memory MongoDB (mongo-java-server) on loopback, for running
 * and testing the service on a machine without the real database.
 */
package com.dradalix.fpi.stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Starts the stand-ins; arguments: the Mongo port (27017).
 */
public final class StandIns {
  private final MongoServer mongo = new MongoServer(new MemoryBackend());

  public static void main(String[] args) {
    StandIns standIns = start(args.length > 0 ? Integer.parseInt(args[0]) : 27017);
    System.out.println("Stand-ins up: Mongo on port " + standIns.mongoPort());
  }

  /**
   * Starts the stand-ins on loopback; port 0 takes a free one.
   */
  public static StandIns start(int mongoPort) {
    StandIns standIns = new StandIns();
    standIns.mongo.bind("localhost", mongoPort);
    return standIns;
  }

  public int mongoPort() {
    return mongo.getLocalAddress().getPort();
  }

  public void stop() {
    mongo.shutdownNow();
  }
}
