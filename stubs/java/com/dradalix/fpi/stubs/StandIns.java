/*
 * Stand-ins, not the real things, for running and testing the service on one machine: an
 * in-memory MongoDB (mongo-java-server), and one loopback HTTP server for Meta's Graph API and the
 * FPI msgr, telegram, viber and sms services, each under its client's config key as path prefix.
 * The accepted tokens and the profiles come from stubs/data.json.
 */
package com.dradalix.fpi.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the stand-ins; arguments: the Mongo port (27017) and the HTTP port (8089).
 */
public final class StandIns {
  public static final List<String> APIS =
      List.of("meta-graph-api", "msgr-api", "telegram-api", "viber-api", "sms-api");
  private static final ObjectMapper JSON = new ObjectMapper();

  private final MongoServer mongo = new MongoServer(new MemoryBackend());
  private final AtomicInteger messages = new AtomicInteger();
  private final AtomicInteger refused = new AtomicInteger();
  private final JsonNode data;
  private HttpServer http;

  private StandIns(JsonNode data) {
    this.data = data;
  }

  public static void main(String[] args) throws IOException {
    StandIns standIns = start(args.length > 0 ? Integer.parseInt(args[0]) : 27017,
        args.length > 1 ? Integer.parseInt(args[1]) : 8089);
    System.out.println("Stand-ins up: Mongo on port " + standIns.mongoPort()
        + ", HTTP on port " + standIns.httpPort());
  }

  /**
   * Starts the stand-ins on loopback; port 0 takes a free one. GET /refused counts the calls
   * refused for a wrong credential.
   */
  public static StandIns start(int mongoPort, int httpPort) throws IOException {
    StandIns standIns = new StandIns(JSON.readTree(new File("stubs/data.json")));
    standIns.mongo.bind("localhost", mongoPort);
    standIns.http = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
    for (String api : APIS) {
      standIns.http.createContext("/" + api, exchange -> standIns.serve(api, exchange));
    }
    standIns.http.createContext("/refused",
        exchange -> reply(exchange, 200, IntNode.valueOf(standIns.refused.get())));
    standIns.http.start();
    return standIns;
  }

  public int mongoPort() {
    return mongo.getLocalAddress().getPort();
  }

  public int httpPort() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
    mongo.shutdownNow();
  }

  private void serve(String api, HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().substring(api.length() + 1)
        .replaceFirst("^/", "").split("/");
    Map<String, String> query = new HashMap<>();
    String rawQuery = exchange.getRequestURI().getRawQuery();
    for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    boolean graph = api.equals("meta-graph-api");
    // Graph calls are checked only against the access_token query parameter, whereas Meta's Graph
    // API also accepts the token in an Authorization header; a token sent only in the header is
    // refused here.
    String credential = graph ? query.get("access_token")
        : exchange.getRequestHeaders().getFirst("Authorization");
    String expected = graph ? data.path("graphToken").asText()
        : "Bearer " + data.path("appToken").asText();
    if (!expected.equals(credential)) {
      refused.incrementAndGet();
      reply(exchange, 401, JSON.createObjectNode().put("error", "unauthorized"));
      return;
    }
    JsonNode body = JSON.readTree(exchange.getRequestBody());
    String sender = exchange.getRequestHeaders().getFirst("X-FPI-User");
    JsonNode answer = answer(api + " " + exchange.getRequestMethod() + " " + path[0], path, query,
        body, sender);
    reply(exchange, answer == null ? 404 : 200,
        answer == null ? JSON.createObjectNode().put("error", "not found") : answer);
  }

  /**
   * The reply to one call, worked out from the request; null when there is nothing there.
   */
  private JsonNode answer(String call, String[] path, Map<String, String> query, JsonNode body,
                          String sender) {
    switch (call) {
      // Only POSTs whose first path segment is v15.0 are answered. A POST under another Graph API
      // version, which Meta serves, falls through to the default case and gets 404 here.
      case "meta-graph-api POST v15.0":
        return query.containsKey("sender_action")
            ? JSON.createObjectNode().put("recipient_id", query.get("recipient"))
            : sent(query.get("recipient"));
      case "msgr-api POST ", "viber-api POST ":
        return envelope("sent by " + sender).set("data", sent(body.path("recipient").asText()));
      case "telegram-api POST ":
        return envelope("sent by " + sender);
      case "msgr-api POST typing":
        return envelope("typing " + path[2])
            .set("data", JSON.createObjectNode().put("recipient_id", path[1]));
      case "telegram-api POST typing":
        return envelope("typing for " + path[1]);
      case "msgr-api GET u", "viber-api GET u":
        ObjectNode profile = profile(path[1]);
        if (profile == null) {
          return null;
        }
        return envelope("ok").set("data", call.startsWith("msgr") ? profile
            : JSON.createObjectNode().put("status", 0).put("status_message", "ok")
                .put("id", path[1]).set("user", JSON.createObjectNode()
                    .put("name", profile.path("first_name").asText() + " "
                        + profile.path("last_name").asText())
                    .put("avatar", profile.path("profile_pic").asText())));
      case "sms-api POST ":
        return JSON.createObjectNode().put("status", "sent").put("count", 1);
      case "sms-api POST bulk":
        return JSON.createObjectNode().put("status", "sent").put("count", body.path("to").size());
      default:
        return call.startsWith("meta-graph-api GET ") ? profile(path[0]) : null;
    }
  }

  /**
   * A sent message's reply: its recipient and a new message id.
   */
  private ObjectNode sent(String recipient) {
    return JSON.createObjectNode().put("recipient_id", recipient)
        .put("message_id", "m_" + messages.incrementAndGet());
  }

  private ObjectNode envelope(String msg) {
    return JSON.createObjectNode().put("status", 200).put("msg", msg);
  }

  private ObjectNode profile(String id) {
    JsonNode profile = data.path("profiles").get(id);
    return profile == null ? null : ((ObjectNode) profile.deepCopy()).put("id", id);
  }

  private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
    byte[] bytes = JSON.writeValueAsBytes(body);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
