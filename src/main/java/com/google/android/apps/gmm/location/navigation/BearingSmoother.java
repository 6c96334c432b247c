package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.libraries.navigation.internal.config.ConfigParameters;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.util.MathUtil;

/**
 * Widens a location's accuracy after a gap in updates, then lets that widening decay back toward
 * the reported accuracy.
 */
public final class BearingSmoother {

  private final ConfigParameters config;

  private final Clock clock;

  /**
   * -1 marks that no update has been seen since construction or reset.
   */
  private long lastUpdateTime = -1;
  private long lastAdjustTime;
  private double headingRate = 0;

  public BearingSmoother(ConfigSettings configParams, Clock clock) {
    this.config = configParams.getParameters();
    this.clock = clock;
  }

  private void applyRateLimit(GmmLocation.Builder location) {
    // Locations worse than the configured maximum leave all state untouched, including
    // lastUpdateTime.
    if (location.accuracy > config.values.bearingSmoothingMaxAccuracy) {
      return;
    }

    long currentTime = this.clock.elapsedRealtime();
    // The positive check skips the first update after construction or reset. On restart, accuracy
    // 20 gives a rate of 40, and accuracy 35 is capped at 60.
    if (lastUpdateTime > 0
        && currentTime - lastUpdateTime > config.values.bearingSmoothingResetMillis) {
      // No update for a while: restart the heading rate from the current accuracy.
      headingRate = Math.min(60.0f, location.accuracy * 2.0f);
      lastAdjustTime = currentTime;
    }
    lastUpdateTime = currentTime;

    if (headingRate > 0) {
      double degreeIncrease = headingRate;
      double elapsed = (currentTime - lastAdjustTime) / 1000.0;
      // The heading rate halves every ten seconds.
      final double halfLifeInSeconds = 10;
      degreeIncrease = MathUtil.halfLifeDecay(degreeIncrease, elapsed, halfLifeInSeconds);

      // For a rate of 40, after 20 seconds the decayed value is 10; with accuracy 12 the rate
      // resets to 0 and the location keeps its own accuracy.
      if (degreeIncrease < location.accuracy) {
        // Once the half-life decay reaches the expected accuracy, reset to 0.
        headingRate = 0;
        return;
      }

      location.setAccuracy2((float) degreeIncrease);
    }
  }

  /**
   * Smoothes the location's bearing.
   *
   * <p>The given location will not be modified. A copy of the input location with the adjusted
   * bearing will be returned.
   */
  public final GmmLocation smooth(GmmLocation location) {
    if (location == null) {
      return null;
    }
    GmmLocation.Builder smoothedLocation =
        new GmmLocation.Builder().copyFrom((Location) location).ensureGpsInfo();

    applyRateLimit(smoothedLocation);

    return smoothedLocation.build();
  }

  /** Resets the internal state. */
  public final void reset() {
    // lastAdjustTime is left as is, because it is reassigned whenever the heading rate restarts.
    lastUpdateTime = -1;
    headingRate = 0;
  }
}
