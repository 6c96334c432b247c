/*
 * Adapts MetricsMapper to ProcessMetric protos built from HealthStats, keying each proto by its
 * name text and passing creation and merging to MetricFactory.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import android.os.health.HealthStats;

import com.google.android.libraries.navigation.internal.proto.appstate.MetricName;
import com.google.android.libraries.navigation.internal.proto.appstate.ProcessMetric;

/** {@link MetricsMapper} implementation for {@link ProcessMetric} protos. */
final class ProcessMetricsMapper extends MetricsMapper<HealthStats,ProcessMetric> {
  public static final ProcessMetricsMapper INSTANCE = new ProcessMetricsMapper();

  private ProcessMetricsMapper() {}

  /**
   * Falls back to MetricName.DEFAULT_INSTANCE when no name is set, so keyOf never dereferences a
   * null name and nameless protos share one key.
   */
  private static String nameOf(ProcessMetric metric) {
    MetricName name = metric.name;
    return (name == null ? MetricName.DEFAULT_INSTANCE : name).text;
  }

  @Override
  final String keyOf(ProcessMetric m) {
    return nameOf(m);
  }

  @Override
  final ProcessMetric merge(ProcessMetric first, ProcessMetric second) {
    return MetricFactory.merge(first, second);
  }

  @Override
  final ProcessMetric create(String k, HealthStats v) {
    return MetricFactory.processMetric(k, v);
  }
}
