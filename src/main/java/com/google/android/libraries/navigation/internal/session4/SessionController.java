package com.google.android.libraries.navigation.internal.session4;

/**
 * Reports the session id and controls the session lifecycle.
 */
public interface SessionController {
  /**
   * Gets the current session identifier.
   */
  String getSessionId();

  /**
   * Sets the session identifier.
   */
  @Deprecated
  void setSessionId(String id);

  /**
   * Checks if a session is currently active.
   */
  boolean isActive();

  /**
   * Starts the session.
   */
  void start();

  /**
   * Stops the session.
   */
  void stop();

  /**
   * Resets the session.
   */
  void reset();
}
