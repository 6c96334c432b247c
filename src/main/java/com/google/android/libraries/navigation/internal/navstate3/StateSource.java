package com.google.android.libraries.navigation.internal.navstate3;

/**
 * Supplies the current navigation state.
 */
public interface StateSource {
  /**
   * Each call may return a newer snapshot once the underlying settings change.
   */
  NavigationState getState();
}
