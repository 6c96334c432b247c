/*
 * Builds a PerformanceMonitor on each call to a() and hooks it to the application's activity
 * lifecycle. createMonitor resolves the Context, Clock and SessionRecorder from their providers
 * and hands the LoggingConfig provider over unresolved. It then lets build construct the monitor
 * from the clock and recorder alone. Only after construction does it fetch the Application and
 * attach the lifecycle listener, so the returned monitor is already registered. Each call yields a
 * new monitor and adds another lifecycle registration.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;

/**
 * Provides a {@link PerformanceMonitor} attached to the application's lifecycle.
 */
public final class PerformanceMonitorProvider implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> statsRecorderProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> loggingConfigProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;

  private PerformanceMonitorProvider(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> statsRecorderProvider,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> loggingConfigProvider,
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.statsRecorderProvider = statsRecorderProvider;
    this.loggingConfigProvider = loggingConfigProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PerformanceMonitorProvider create(
      com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> statsRecorderProvider,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> loggingConfigProvider,
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider) {
    return new PerformanceMonitorProvider(contextProvider, clockProvider, statsRecorderProvider,
        loggingConfigProvider, applicationProvider);
  }

  private PerformanceMonitor createMonitor() {
    // Providers are queried in the order context, clock, stats recorder; the LoggingConfig
    // provider itself is passed, so no LoggingConfig is obtained here.
    PerformanceMonitor result = build(
        contextProvider.a(),
        clockProvider.a(),
        statsRecorderProvider.a(),
        loggingConfigProvider);
    // Attaching follows construction because the listener wraps the finished monitor; if this
    // throws, the exception propagates and the new monitor is not returned.
    result.attachLifecycle(applicationProvider.a());
    return result;
  }

  /**
   * Static, so it needs no provider state; the monitor it returns is not yet attached to any
   * lifecycle.
   */
  private static PerformanceMonitor build(Context context, Clock clock, SessionRecorder statsRecorder,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> loggingConfigProvider) {
    return new PerformanceMonitor(clock, statsRecorder);
  }

  @Override
  public final Object a() {
    return createMonitor();
  }
}
