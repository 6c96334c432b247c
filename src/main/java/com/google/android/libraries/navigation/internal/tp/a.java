/*
 * Unchecked exception with the usual empty, message, and message-plus-cause constructors.
 */
package com.google.android.libraries.navigation.internal.tp;

/**
 * A base {@link RuntimeException}.
 */
public class a extends RuntimeException {
  public a() {
  }

  public a(String message) {
    super(message);
  }

  public a(String message, Throwable cause) {
    super(message, cause);
  }
}
