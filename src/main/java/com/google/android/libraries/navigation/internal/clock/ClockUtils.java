package com.google.android.libraries.navigation.internal.clock;

/**
 * Helper methods for working with clocks.
 */
public final class ClockUtils {
  /**
   * Converts an elapsed-realtime timestamp into wall-clock time using the clock's current readings.
   */
  public static long elapsedSince(Clock clock, long elapsedRealtimeNs) {
    return elapsedRealtimeNs / 1000000L - clock.elapsedRealtime() + clock.currentTimeMillis();
  }
}
