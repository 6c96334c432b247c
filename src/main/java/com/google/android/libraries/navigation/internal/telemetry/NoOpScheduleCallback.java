package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Callback that ignores the result of scheduling an event with DataTransport.
 */
final class NoOpScheduleCallback implements TransportScheduleCallback {
  /**
   * Stateless, so one shared instance serves every schedule call.
   */
  public static final TransportScheduleCallback INSTANCE = new NoOpScheduleCallback();

  private NoOpScheduleCallback() {
  }

  /**
   * Scheduling failures are dropped without logging or retry.
   */
  @Override
  public final void onSchedule(Exception e) {
  }
}
