package com.google.android.libraries.navigation.internal.location;

import java.util.concurrent.TimeUnit;

/**
 * A trio of frequency options: none, slow or fast.
 */
public enum UpdateFrequency {
  UPDATE_FREQUENCY_NONE(0),
  UPDATE_FREQUENCY_SLOW(15),
  UPDATE_FREQUENCY_FAST(30);

  // Interval between updates in microseconds, or 0 for no updates.
  public final int intervalMicros;

  /**
   * 15 per second gives 1000000 / 15 = 66666 µs. A zero rate gives 0 rather than dividing by zero.
   */
  private UpdateFrequency(int perSecond) {
    this.intervalMicros =
        (int)
            ((perSecond == 0L) ? 0L : (1 * TimeUnit.SECONDS.toMicros(1L) / perSecond));
  }
}
