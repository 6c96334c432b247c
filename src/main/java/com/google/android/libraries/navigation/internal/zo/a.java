package com.google.android.libraries.navigation.internal.zo;

/** A time provider. */
public interface a {
  /** System Clock singleton. */
  public static final a a = new c();

  /**
   * Returns the current time in milliseconds.
   */
  public long a();
}
