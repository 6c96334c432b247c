/*
 * Builds a CheckInUiState on each call. When the platform settings are enabled, it keeps the
 * newest session for each endEarly value in a static map and closes the one it replaces. Up to two
 * sessions can be cached at once, one per key.
 */
package com.google.android.libraries.navigation.internal.grid;

import com.google.android.libraries.navigation.internal.collect.MapBuilder2;
import com.google.android.libraries.navigation.internal.collect.ReferenceStrength;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.requests.RouteRequest;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates sessions and keeps the latest one per flag value.
 */
final class SessionFactory {

  /**
   * Latest session per flag value, held weakly.
   */
  private static final Map<Boolean, CheckInUiState> sessionCache =

      new MapBuilder2().withStrength(ReferenceStrength.WEAK).buildMap();

  /** Creates a new session; when enabled, closes the previous session cached for the same flag. */
  public static CheckInUiState createSession(
      Clock clock,
      RouteRequest token,
      ScrubSession scrubSession,
      GridPosition ps,
      GridPosition gridPositionDetector2,
      ModeProvider modeProvider,
      DashboardScreen gridInputSource,
      SessionConfig config,
      SessionRecorder provider,
      AtomicInteger scrubbingStatus,
      boolean endEarly) {

    CheckInUiState session =
        new CheckInUiState(
            clock,
            token,
            scrubSession,
            ps,
            gridPositionDetector2,
            modeProvider,
            gridInputSource,
            config,
            provider,
            scrubbingStatus,
            endEarly);

    // With the platform disabled, nothing is cached and no earlier session is closed.
    if (scrubSession.platform.isEnabled) {
      // Map put returns the session previously stored under the same endEarly value, if there is
      // one.
      CheckInUiState previousSession = sessionCache.put(endEarly, session);
      if (previousSession != null) {
        // The old session is closed only after the new one is stored under its key, and the new
        // one is still returned to the caller.
        previousSession.close();
      }
    }
    return session;
  }
}
