package com.google.android.libraries.navigation.internal.location3;

/**
 * A second class without string support.
 */
public class NoStringSupportAlt {

  @Override
  public String toString() {
    // Any string conversion, including string concatenation, throws.
    throw new NoSuchMethodError();
  }
}
