/*
 * Maps the REST client's refused replies to AuthApiSvcEx, which carries the status and the body
 * text.
 */
package com.dradalix.fpi.fw.exceptions.handler;

import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.rest.client.ext.ResponseExceptionMapper;

/**
 * Turns a 401 or 403 reply into AuthApiSvcEx; other error statuses keep the default mapping.
 */
public class ApiRepoExHandler implements ResponseExceptionMapper<RuntimeException> {

  @Override
  public boolean handles(int status, MultivaluedMap<String, Object> headers) {
    // Only 401 and 403 are taken here, so a 404 still arrives as the default
    // WebApplicationException, as RestClientsTest expects.
    return status == Response.Status.UNAUTHORIZED.getStatusCode()
        || status == Response.Status.FORBIDDEN.getStatusCode();
  }

  @Override
  public RuntimeException toThrowable(Response response) {
    // The message is the status, a space, then the body, e.g. "401 bad token", which is why tests
    // check for the "401 " prefix.
    return new AuthApiSvcEx(response.getStatus() + " " + response.readEntity(String.class));
  }
}
