package com.dradalix.fpi.fw.exceptions;

/**
 * A called service refused the caller's credentials.
 */
public class AuthApiSvcEx extends RuntimeException {
  /**
   * Unchecked, so a REST client can declare a retry on it without a throws clause.
   */
  public AuthApiSvcEx(String message) {
    super(message);
  }
}
