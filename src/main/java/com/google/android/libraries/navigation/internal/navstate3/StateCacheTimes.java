package com.google.android.libraries.navigation.internal.navstate3;

import com.google.android.libraries.navigation.internal.act.at;

import java.util.concurrent.TimeUnit;

/**
 * Reads cache timings from settings, with defaults when they are not set.
 */
public final class StateCacheTimes {

  /** Returns the configured TTL in milliseconds, or 30 days when none is set. */
  public static long getTtlMillis(at.a info) {
    if (info != null && ((info.a_6 & 8) != 0 ? 1 : 0) != 0) {
      // The setting is stored in seconds, so 60 becomes 60000 ms.
      return TimeUnit.SECONDS.toMillis(info.d);
    }
    // The default is 30 days, which equals 2,592,000,000 ms.
    return TimeUnit.DAYS.toMillis(30L);
  }

  /** Returns the configured value, or 30 when none is set. */
  public static int getExpiryDays(at.a info) {
    // Bit 0x20 of a_6 marks the value as set; without it the default of 30 applies.
    if (info != null && ((info.a_6 & 0x20) != 0 ? 1 : 0) != 0) {
      return info.e;
    }
    return 30;
  }
}
