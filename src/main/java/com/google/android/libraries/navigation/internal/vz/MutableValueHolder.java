package com.google.android.libraries.navigation.internal.vz;

import com.google.android.libraries.navigation.internal.transit.ab;

/** Holds a replaceable {@link ab} value. */
public class MutableValueHolder {
  /**
   * Null until a caller assigns it, and any holder of the object may replace it.
   */
  public ab payload;
}
