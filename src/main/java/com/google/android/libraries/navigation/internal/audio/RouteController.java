package com.google.android.libraries.navigation.internal.audio;

/**
 * Interface to route control abstraction.
 */
public interface RouteController {
  /**
   * Starts switching routes if required. Should be called on the main thread.
   */
  void activate();
  /**
   * Determine if a route switch is required, based on current state. Should be on the main thread.
   */
  boolean shouldRequest();
  /**
   * Returns true if switching back to the previously selected route was started. Should be on the
   * main thread.
   */
  boolean poll();
  /**
   * Get the current route volume.
   */
  int getVolume();
  /**
   * Sets the callback that is notified of route changes.
   */
  void setCallback(FocusCallback callback);
}
