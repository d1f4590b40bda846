/*
 * Runs the program under a test profile whose app-to-app token the servers refuse. It checks that
 * one messaging call is sent several times and finally surfaces as AuthApiSvcEx, by reading a
 * counter of refused requests over HTTP before and after the call.
 */
package com.dradalix.fpi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;
import com.dradalix.fpi.msgr.ext.rest.MsgrReqApi;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;

import jakarta.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Map;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.junit.jupiter.api.Test;

/**
 * The program runs with a token the FPI services refuse.
 */
@QuarkusTest
@TestProfile(RefusedTokenTest.WrongToken.class)
class RefusedTokenTest {
  public static class WrongToken implements QuarkusTestProfile {
    @Override
    public Map<String, String> getConfigOverrides() {
      // Replaces the token that AppToAppPreAuth sends, so each call carries "Bearer wrong";
      // because this class has its own profile, Quarkus starts a separate application for it.
      return Map.of("fpi.app-to-app.token", "wrong");
    }
  }

  @Inject
  @RestClient
  MsgrReqApi msgr;
  @ConfigProperty(name = "quarkus.rest-client.msgr-api.url")
  URI msgrUrl;

  int refused() throws IOException {
    try (InputStream in = msgrUrl.resolve("/refused").toURL().openStream()) {
      return Integer.parseInt(new String(in.readAllBytes()));
    }
  }

  @Test
  void refusedCallIsRetriedThenSurfaces() throws IOException {
    int before = refused();
    AuthApiSvcEx ex = assertThrows(AuthApiSvcEx.class,
        () -> msgr.toggleTyping("1001", true).await().indefinitely());
    assertTrue(ex.getMessage().startsWith("401 "));
    // The counter is read before and after, so refusals from earlier calls don't count; one
    // toggleTyping call must produce exactly nine refused requests.
    assertEquals(9, refused() - before);
  }
}
