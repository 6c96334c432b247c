package com.google.android.libraries.navigation.internal.perf;

/** A source of a boolean enabled state. */
public interface ToggleSource {
  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  boolean isEnabled();
}
