/*
 * Injection factory for UsageReporter. On creation the providers are only stored. Each get() call
 * resolves them and builds a new reporter, so repeated calls never return the same instance.
 */
package com.google.android.libraries.navigation.internal.usage;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.routing2.TelemetryInfo;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

import org.chromium.net.c;

/** Factory for {@link UsageReporter}. */
public final class UsageReporterFactory implements Factory {
  private final Provider<c> engineProvider;
  private final Provider<Clock> configProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<AppIdentity> appIdentityProvider;
  private final Provider<TelemetryInfo> telemetryInfoProvider;
  private final Provider<Context> contextProvider;

  private UsageReporterFactory(
      Provider<c> engineProvider,
      Provider<Clock> configProvider,
      Provider<Executor> executorProvider,
      Provider<AppIdentity> appIdentityProvider,
      Provider<TelemetryInfo> telemetryInfoProvider,
      Provider<Context> contextProvider) {
    this.engineProvider = engineProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.appIdentityProvider = appIdentityProvider;
    this.telemetryInfoProvider = telemetryInfoProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * This is the only way to build the factory, since the constructor is private. No provider is
   * called here.
   */
  public static UsageReporterFactory create(
      Provider<c> engineProvider,
      Provider<Clock> configProvider,
      Provider<Executor> executorProvider,
      Provider<AppIdentity> appIdentityProvider,
      Provider<TelemetryInfo> telemetryInfoProvider,
      Provider<Context> contextProvider) {
    return new UsageReporterFactory(
        engineProvider,
        configProvider,
        executorProvider,
        appIdentityProvider,
        telemetryInfoProvider,
        contextProvider);
  }

  @Override
  public final Object get() {
    // The engine, clock, executor, AppIdentity and Context are fetched once per get(). The
    // TelemetryInfo provider is handed over unresolved, so the reporter asks it again each time it
    // computes an endpoint.
    return new UsageReporter(
        engineProvider.get(),
        configProvider.get(),
        executorProvider.get(),
        appIdentityProvider.get(),
        telemetryInfoProvider,
        contextProvider.get());
  }
}
