package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

/** A component that can be started and stopped as a location source. */
public interface LocationLifecycle {

  /**
   * Starts the provider; it keeps running until stop().
   */
  void start(SessionRecorder callback);

  /**
   * Stops the provider.
   */
  void stop();
}
