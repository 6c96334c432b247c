package com.google.android.libraries.navigation.internal.speedalert;

/**
 * Interface for handling speed alert events.
 */
public interface SpeedAlertCallback {

  /** Called when a speed alert starts. */
  void onAlertStarted();

  /** Called when a speed alert ends. */
  void onAlertEnded();
}
