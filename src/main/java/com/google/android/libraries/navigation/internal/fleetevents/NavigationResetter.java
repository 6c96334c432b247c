package com.google.android.libraries.navigation.internal.fleetevents;

/**
 * Resets navigation when stale or missing locations are detected.
 */
public interface NavigationResetter {

  /**
   * Called to signal that a navigation reset should occur.
   */
  void reset();
}
