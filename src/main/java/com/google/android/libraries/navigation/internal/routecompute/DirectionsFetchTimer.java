package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.navproto.RoutingMetrics;
import com.google.android.libraries.navigation.internal.routeapi.DirectionsFetchObserver;

/** Timer for directions fetch request. */

final class DirectionsFetchTimer implements DirectionsFetchObserver {
  /** The parent session that records the measured duration. */
  private final RoutingSession session;

  /**
   * The request ID associated with this directions request.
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
   * @param requestId The request ID associated with this directions request.
   */
  DirectionsFetchTimer(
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
    // A second start overwrites the first, so the recorded duration is measured from the latest
    // start.
    startTime = session.clock.now();
  }

  @Override
  public synchronized void onFetchEnd() {
    // If onFetchStart() was not called before, this variable is negative.
    if (startTime >= 0) {
      // startTime is not cleared here. Another onFetchEnd without a new start records again from
      // the same start time.
      session.recordDuration(
          requestId,
          RoutingMetrics.DurationMetric.DIRECTIONS_FETCH_DURATIONS_MS,
          session.clock.now() - startTime,
          null);
    }
  }
}
