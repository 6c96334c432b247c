package com.google.android.libraries.navigation.internal.factories2;

/** A holder to retrieve a supplier to create EmptyMessages. */
public final class FactoryHolder {

  /**
   * One shared instance; ObjectFactory keeps no state, so callers can share it.
   */
  public static final ObjectFactory factory = new ObjectFactory();
}
