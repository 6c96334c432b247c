/*
 * Counts events in fixed windows of 1000 clock units and reports when the count has reached a
 * limit read from a provider on each check. recordEvent and isLimited share count and windowStart
 * under one lock.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class RateGate {
  private static final Clock CLOCK = new SystemClockSource();

  private final com.google.android.libraries.navigation.internal.provider.Provider<Integer> limit;

  private final Clock clock;

  private final Object lock = new Object();
  private int count = 0;

  private long windowStart = 0L;

  private RateGate(com.google.android.libraries.navigation.internal.provider.Provider<Integer> limit, Clock clock) {
    this.limit = limit;
    this.clock = clock;
  }

  public static RateGate createDefault() {
    return createWithLimit(Integer.MAX_VALUE);
  }

  /**
   * Limit 0 always reports limited and Integer.MAX_VALUE never does; otherwise, with limit 3,
   * three recordEvent calls in the current window make this true, and once the window has passed
   * it is false even before a new event arrives.
   */
  private final boolean isUnderLimit(int limit) {
    if (limit == 0) {
      return true;
    } else if (limit == Integer.MAX_VALUE) {
      return false;
    } else {
      long now = this.clock.now();

      synchronized (this.lock) {
        if (now - this.windowStart > 1000L) {
          return false;
        }

        return this.count >= limit;
      }
    }
  }

  public final boolean isLimited() {
    return isUnderLimit(this.limit.get().intValue());
  }

  public static RateGate create(com.google.android.libraries.navigation.internal.provider.Provider<Integer> limit) {
    return new RateGate(limit, CLOCK);
  }

  public static RateGate createWithLimit(int limit) {
    return create(() -> Integer.valueOf(limit));
  }

  public final void recordEvent() {
    long now = this.clock.now();

    synchronized (this.lock) {
      // Incremented before the window test, so the first event of a new window ends at 1 after the
      // reset.
      this.count++;
      if (now - this.windowStart > 1000L) {
        // Start a new one-second window.
        this.count = 1;
        this.windowStart = now;
      }
    }
  }
}
