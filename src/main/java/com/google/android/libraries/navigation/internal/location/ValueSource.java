package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.base.Lazy;

/** A value that can change in real time. */
public interface ValueSource {

  /**
   * Returns the value wrapped in Lazy rather than as a plain Integer.
   */
  Lazy<Integer> getValue();

  /** Starts observing the value. */
  void start();

  /** Stops observing the value. */
  void stop();
}
