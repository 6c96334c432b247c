/*
 * Builds the LOCATION_DISPATCHER executor binding on demand. create stores a provider of the
 * ExecutorManager and a provider of the Clock. Each call to a() passes the manager provider
 * through c.b, pulls a Clock, and forwards both to ExecutorModule.locationDispatcherBinding,
 * returning the result of j_2.b on it as an Object.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.executor.ExecutorManager;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** A provider for the location dispatcher executor. */
public final class LocationDispatcherProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider;
  /**
   * Despite the name, this yields a Clock, and that clock is the one handed to
   * ManagedExecutors.create.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider;


  private LocationDispatcherProvider(
          com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider,
          com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  public static LocationDispatcherProvider create(
          com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider,
          com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
    return new LocationDispatcherProvider(managerProvider, configProvider);
  }

  @Override
  public final Object a() {
    // Both providers are read on every call, and nothing is kept from earlier calls.
    return provideLocationDispatcherBinding(
        com.google.android.libraries.navigation.internal.afs.c.b(managerProvider), configProvider.a());
  }

  /**
   * This is private, so the binding is reachable only through a().
   */
  private static bf provideLocationDispatcherBinding(
      com.google.android.libraries.navigation.internal.afr.a<ExecutorManager>
          managerProvider,
      Clock config) {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(
        ExecutorModule.locationDispatcherBinding(managerProvider, config));
  }
}
