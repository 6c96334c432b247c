/*
 * Supplies a Metric on each call to a(). It asks metricOptionsProvider for the current options
 * wrapper, passes that and statsTaskProvider to MetricFactory.createMetric, and runs the result
 * through j_2.b before returning it. The options provider is read on every call rather than at
 * construction. The task provider is handed on unread, so the task itself is fetched only when
 * MetricFactory picks that branch.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.zt.ah;

/** Provides the package metric, or an empty metric where it is unavailable. */
public final class MetricProviderFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>>> metricOptionsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider;

  /**
   * Only stores the two providers; neither is read until a() runs.
   */
  private MetricProviderFactory(
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>>> metricOptionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
    this.metricOptionsProvider = metricOptionsProvider;
    this.statsTaskProvider = statsTaskProvider;
  }

  public static MetricProviderFactory create(
      com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>>> metricOptionsProvider,
      com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
    return new MetricProviderFactory(metricOptionsProvider, statsTaskProvider);
  }

  private Metric createMetric() {
    return createMetricFrom(metricOptionsProvider.a(), statsTaskProvider);
  }

  private static Metric createMetricFrom(
      ah<com.google.android.libraries.navigation.internal.agp.a<MetricOptions>> metricOptions,
      com.google.android.libraries.navigation.internal.agp.a<PackageMetricTask> statsTaskProvider) {
    // createMetric checks the API level before the options, so on older devices the options
    // wrapper passed here is never queried.
    return com.google.android.libraries.navigation.internal.afs.j_2.b(
        MetricFactory.createMetric(metricOptions, statsTaskProvider));
  }

  @Override
  public final Object a() {
    return createMetric();
  }
}
