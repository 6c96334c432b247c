/*
 * Supplies the set of metric services on each call to a(), in the same way as
 * MetricProviderFactory. It reads the current options wrapper from metricOptionsProvider.
 * MetricFactory.createMetricSet then chooses between a set built by ew.a from the package task and
 * the kr.a set, and the choice is passed through j_2.b.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.metrics3.MetricService;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.Set;

/** Provides the set of metric services, empty where the package metric is unavailable. */
public final class MetricSetProviderFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>>> metricOptionsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider;

  private MetricSetProviderFactory(
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>>> metricOptionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
    this.metricOptionsProvider = metricOptionsProvider;
    this.statsTaskProvider = statsTaskProvider;
  }

  public static MetricSetProviderFactory create(
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>>> metricOptionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
    return new MetricSetProviderFactory(metricOptionsProvider, statsTaskProvider);
  }

  private Set<MetricService> provideMetricSet() {
    // The options wrapper is fetched again on every a() call, so a changed provider value takes
    // effect on the next call.
    return provideMetricSetFrom(metricOptionsProvider.a(), statsTaskProvider);
  }

  private static Set<MetricService> provideMetricSetFrom(
      ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>> optionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
    // createMetricSet checks the options before the API level, unlike createMetric, so the options
    // wrapper's a() is invoked on every call here.
    return com.google.android.libraries.navigation.internal.afs.j_2.b(
        MetricFactory.createMetricSet(optionsProvider, statsTaskProvider));
  }

  @Override
  public final Object a() {
    return provideMetricSet();
  }
}
