package com.google.android.libraries.navigation.internal.location3;

/**
 * A class with no string support.
 */
public class NoStringSupport {

  @Override
  public String toString() {
    // Any string conversion, including string concatenation, throws.
    throw new NoSuchMethodError();
  }
}
