package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.navproto.RoutingMetrics;
import com.google.android.libraries.navigation.internal.routeapi.DeviceLocationFetchObserver;

/** Timer for device location fetch request. */

final class DeviceLocationFetchTimer implements DeviceLocationFetchObserver {
  /** The parent session that records the measured duration. */
  private final RoutingSession session;

  /**
   * The request ID associated with this device location request.
   */
  private final String requestId;

  /**
   * Time instant (in milliseconds) when the fetch started. It
   * is examined and updated at {@link #onFetchStart()} and {@link #onFetchEnd()}.
   */
  private long startTime;

  /**
   * Constructs an instance.
   *
   * @param session The parent RoutingSession.
   * @param requestId The request ID associated with this device location request.
   */
  DeviceLocationFetchTimer(
      com.google.android.libraries.navigation.internal.routecompute.RoutingSession session,
      String requestId) {
    this.session = session;
    this.requestId = requestId;
    // -1 marks "not started". onFetchEnd records nothing until onFetchStart has stored a clock
    // value.
    this.startTime = -1L;
  }

  @Override
  public synchronized void onFetchStart() {
    // Both callbacks are synchronized, so a start and an end on different threads see the same
    // startTime.
    startTime = session.clock.now();
  }

  @Override
  public synchronized void onFetchEnd() {
    // If onFetchStart() was not called before, this variable is negative.
    if (startTime >= 0) {
      // The duration is now minus start in session clock units. For example, a start at 1000 and
      // an end at 1350 records 350.
      session.recordDuration(
          requestId,
          RoutingMetrics.DurationMetric.DEVICE_LOCATION_FETCH_DURATIONS_MS,
          session.clock.now() - startTime,
          null);
    }
  }
}
