package com.google.android.libraries.navigation.internal.primes;

/** No-op base class for metrics. */
public class Metric {
  /**
   * Package-private, so only classes in this package, such as EmptyMetric and PackageMetricTask,
   * can extend Metric.
   */
  Metric() {}
}
