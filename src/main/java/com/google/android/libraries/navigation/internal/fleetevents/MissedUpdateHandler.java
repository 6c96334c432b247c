package com.google.android.libraries.navigation.internal.fleetevents;

/**
 * StaleLocationMonitor polls isActive and calls resetHandler only while it returns true.
 */
public interface MissedUpdateHandler {

  /**
   * Returns whether the handler is active, so that missed updates should reset it.
   */
  boolean isActive();

  /** Resets the handler when updates are missed. */
  void resetHandler();
}
