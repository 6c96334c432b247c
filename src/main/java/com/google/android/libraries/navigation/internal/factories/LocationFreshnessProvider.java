/*
 * Hands out the LOCATION_FRESHNESS_WAITING_THREADPOOL executor. Each call to a() passes the stored
 * ExecutorManager provider through c.b, reads a Clock, and calls
 * ExecutorModule.locationFreshnessExecutor. Unlike the alert, network and tile prep providers, the
 * value is a plain Executor rather than a bf binding.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.executor.ExecutorManager;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

/** A provider for the location freshness {@link Executor}. */
public final class LocationFreshnessProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider;
  /**
   * Supplies the Clock for ManagedExecutors.create, not a configuration.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider;

  private LocationFreshnessProvider(
      com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  public static LocationFreshnessProvider create(
      com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
    return new LocationFreshnessProvider(managerProvider, configProvider);
  }

  @Override
  public final Object a() {
    // Both providers are consulted on each call, and the class keeps no result.
    return provideLocationFreshnessExecutor(
        com.google.android.libraries.navigation.internal.afs.c.b(managerProvider), configProvider.a());
  }

  /**
   * This is public, so callers that already hold the manager provider and a Clock can skip the
   * instance entirely.
   */
  public static Executor provideLocationFreshnessExecutor(
      com.google.android.libraries.navigation.internal.afr.a<ExecutorManager>
          managerProvider,
      Clock config) {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(
        ExecutorModule.locationFreshnessExecutor(managerProvider, config));
  }
}
