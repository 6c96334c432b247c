package com.google.android.libraries.navigation.internal.audio;

/**
 * Interface for callbacks by a route controller.
 */
public interface FocusCallback {
  /**
   * Called when the previously selected route has been restored.
   */
  public void stop();

  /**
   * Called when audio can be played on the current route.
   */
  public void restore();
}
