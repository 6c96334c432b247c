package com.google.android.libraries.navigation.internal.fleetevents;

/**
 * Receives diagnostic messages.
 */
public interface Logger {

  /**
   * Logs a message.
   *
   * @param msg The message to log.
   */
  void log(String msg);
}
