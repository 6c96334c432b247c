/*
 * Tears down a navigation session. shutdown runs on the navigation thread, stops receiving bus
 * events, then stops the session handle while a metric timer records how long the stop took.
 */
package com.google.android.libraries.navigation.internal.grid;

import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions;
import com.google.android.libraries.navigation.internal.metricdefs.MetricKeys;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public class SessionController {

  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/vt/m");
  private SessionRecorder provider;
  private CheckInUiState sessionHandle;
  private EventBus eventBus;

  /**
   * Unregisters from the event bus and stops the session, timing the stop.
   **/

  public final void shutdown() {
    // Must be called on the NAVIGATION_INTERNAL thread; the check runs before any teardown.
    ExecutorType.NAVIGATION_INTERNAL.verifyThread(true);
    eventBus.unregister(this);
    ((MetricDefinitions.MetricTimer) this.provider.lookup(MetricKeys.SESSION_SHUTDOWN)).start();
    // Placed between the timer's start and stop so the recorded time covers only this call.
    this.sessionHandle.stop(null);
    ((MetricDefinitions.MetricTimer) this.provider.lookup(MetricKeys.SESSION_SHUTDOWN)).stop();
  }
}
