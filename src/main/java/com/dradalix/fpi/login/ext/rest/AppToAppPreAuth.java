/*
 * Puts an Authorization header holding a configured bearer token on each call of the REST clients
 * that use this factory.
 */
package com.dradalix.fpi.login.ext.rest;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.ext.ClientHeadersFactory;

/**
 * Adds the service-to-service bearer token to each call of the FPI clients.
 */
@ApplicationScoped
public class AppToAppPreAuth implements ClientHeadersFactory {

  /**
   * Read from configuration; RefusedTokenTest overrides it with "wrong".
   */
  @ConfigProperty(name = "fpi.app-to-app.token")
  String token;

  @Override
  public MultivaluedMap<String, String> update(MultivaluedMap<String, String> incoming,
                                               MultivaluedMap<String, String> outgoing) {
    // Builds a new map holding just the Authorization header; neither the incoming nor the
    // outgoing headers are read.
    MultivaluedMap<String, String> headers = new MultivaluedHashMap<>();
    // With the token "wrong", the header value is "Bearer wrong".
    headers.add(HttpHeaders.AUTHORIZATION, "Bearer " + token);
    return headers;
  }
}
