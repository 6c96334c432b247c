package com.google.android.libraries.navigation.internal.vehicle2;

/**
 * Interface which determines whether or not a restriction currently applies.
 */
public interface RestrictionCheck {

  /** Refreshes the restriction state. */
  @Deprecated
  void refresh();

  /** Returns whether or not it is currently restricted. */
  boolean isRestricted();
}
