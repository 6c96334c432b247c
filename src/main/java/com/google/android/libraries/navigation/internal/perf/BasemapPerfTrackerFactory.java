/*
 * Builds BasemapPerfTracker instances from injected providers. get() resolves all four providers
 * on each call, builds a new tracker and registers its activity callbacks before returning it.
 * Each call therefore adds another registration with the Application.
 */
package com.google.android.libraries.navigation.internal.perf;

import android.content.Context;

import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** Factory for creating {@link BasemapPerfTracker} instances. */
public final class BasemapPerfTrackerFactory implements Supplier {

  private final Provider<Clock> clockProvider;
  private final Provider<SessionRecorder> statsProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ExecutorRegistry> managerProvider;

  private BasemapPerfTrackerFactory(
      Provider<Clock> clockProvider,
      Provider<SessionRecorder> statsProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorRegistry> managerProvider) {
    this.clockProvider = clockProvider;
    this.statsProvider = statsProvider;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  /** Creates a new factory from the given providers. */
  public static BasemapPerfTrackerFactory create(
      Provider<Clock> clock,
      Provider<SessionRecorder> stats,
      Provider<Context> context,
      Provider<ExecutorRegistry> exec) {
    return new BasemapPerfTrackerFactory(clock, stats, context, exec);
  }

  @Override
  public Object get() {
    // The providers are read here, not in create, so each tracker gets whatever the providers
    // supply at that moment.
    BasemapPerfTracker tracker = newTracker(
        clockProvider.get(),
        statsProvider.get(),
        contextProvider.get(),
        managerProvider.get());
    // This registration is what keeps the fragment navigator current and clears state on lifecycle
    // events. newTracker alone skips it.
    tracker.registerCallbacks();
    return tracker;
  }

  /** Constructs a {@link BasemapPerfTracker} with the given dependencies. */
  public static BasemapPerfTracker newTracker(
      Clock clock, SessionRecorder stats, Context context, ExecutorRegistry exec) {
    // The tracker this returns has no callbacks registered, so the caller must call
    // registerCallbacks for fragment grouping and lifecycle cleanup to work.
    return new BasemapPerfTracker(clock, stats, context, exec);
  }
}
