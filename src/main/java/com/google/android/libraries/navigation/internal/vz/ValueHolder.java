package com.google.android.libraries.navigation.internal.vz;

import com.google.android.libraries.navigation.internal.transit.ab;

/** Holds an immutable {@link ab} value. */
public class ValueHolder {
  /**
   * Assigned once in the constructor. This class never replaces it.
   */
  public final ab payload;

  public ValueHolder(ab value) {
    payload = value;
  }
}
