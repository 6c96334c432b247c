/*
 * Builds an FpsProfilers from a clock and a metrics client, each obtained from a supplied provider
 * whenever an instance is requested.
 */
package com.google.android.libraries.navigation.internal.fps;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.metricsclient.MetricsClient;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** Factory that creates instances for FpsProfilers. */
public final class FpsProfilersFactory implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<MetricsClient> registryProvider;

  private FpsProfilersFactory(
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<MetricsClient> registryProvider) {
    this.clockProvider = clockProvider;
    this.registryProvider = registryProvider;
  }

  @Override
  public final Object a() {
    // Both providers are queried on every call and a fresh FpsProfilers is built each time, so
    // profilers held by one instance are not visible through another.
    return newInstance(clockProvider.a(), registryProvider.a());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static FpsProfilersFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<MetricsClient> registryProvider) {
    return new FpsProfilersFactory(clockProvider, registryProvider);
  }

  private static FpsProfilers newInstance(Clock clock, MetricsClient registry) {
    return new FpsProfilers(clock, registry);
  }
}
