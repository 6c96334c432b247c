/*
 * Holds the shared clock and metrics client and builds FpsProfiler instances for either mode,
 * keeping a reference to the latest one per mode.
 */
package com.google.android.libraries.navigation.internal.fps;

import com.google.android.libraries.navigation.internal.metricsclient.MetricsClient;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** Creates the FPS profiler for each mode. */
public final class FpsProfilers {
  private final MetricsClient registry;
  private final Clock clock;
  private FpsProfiler mainProfiler = null;
  private FpsProfiler auxiliaryProfiler = null;

  public FpsProfilers(Clock clock, MetricsClient registry) {
    this.clock = clock;
    this.registry = registry;
  }

  /** Creates the profiler for the given identifier. */
  public final FpsProfiler createProfiler(FpsProfiler.Mode mode) {
    // Each call builds a new profiler and replaces the stored one for that mode; the default
    // branch is reached only if Mode gains a constant not handled here.
    return switch (mode) {
      case MAIN -> {
        mainProfiler = new FpsProfiler(mode, clock, registry);
        yield mainProfiler;
      }
      case AUXILIARY -> {
        auxiliaryProfiler = new FpsProfiler(mode, clock, registry);
        yield auxiliaryProfiler;
      }
      default -> throw new IllegalStateException(
          String.format("Unexpected identifier: %s, is it added to FpsProfilers.createFpsProfiler()?", mode));
    };
  }
}
