/*
 * Adapts MetricsMapper to HealthStatsMetric protos built from HealthStats values: keys come from
 * each proto's name text, and MetricFactory does the creating and merging that pairByKey and
 * fromMap in MetricsMapper call for.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import android.os.health.HealthStats;

import com.google.android.libraries.navigation.internal.proto.appstate.HealthStatsMetric;
import com.google.android.libraries.navigation.internal.proto.appstate.MetricName;

/** {@link MetricsMapper} implementation for {@link HealthStatsMetric} protos. */
final class HealthStatsMetricsMapper extends MetricsMapper<HealthStats,HealthStatsMetric> {
  public static final HealthStatsMetricsMapper INSTANCE = new HealthStatsMetricsMapper();

  private HealthStatsMetricsMapper() {}

  /**
   * A null name falls back to MetricName.DEFAULT_INSTANCE, so all unnamed protos share that
   * instance's text as their key and can match one another in findMatch.
   */
  private static String nameOf(HealthStatsMetric metric) {
    MetricName name = metric.name;
    return (name == null ? MetricName.DEFAULT_INSTANCE : name).text;
  }

  @Override
  final String keyOf(HealthStatsMetric m) {
    return nameOf(m);
  }

  @Override
  final HealthStatsMetric merge(HealthStatsMetric first, HealthStatsMetric second) {
    return MetricFactory.merge(first, second);
  }

  @Override
  final HealthStatsMetric create(String k, HealthStats v) {
    return MetricFactory.healthStats(k, v);
  }
}
