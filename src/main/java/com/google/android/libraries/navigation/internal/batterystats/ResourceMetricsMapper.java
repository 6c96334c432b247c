/*
 * Adapts MetricsMapper to ResourceMetric protos from HealthStats values: keyOf supplies the name
 * text that pairByKey matches on, and MetricFactory does the building and merging.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import android.os.health.HealthStats;

import com.google.android.libraries.navigation.internal.proto.appstate.MetricName;
import com.google.android.libraries.navigation.internal.proto.appstate.ResourceMetric;

/** {@link MetricsMapper} implementation for {@link ResourceMetric} protos. */
final class ResourceMetricsMapper extends MetricsMapper<HealthStats,ResourceMetric> {
  /**
   * Only instance; the private constructor keeps callers on this shared object, which has no
   * fields of its own.
   */
  public static final ResourceMetricsMapper INSTANCE = new ResourceMetricsMapper();

  private ResourceMetricsMapper() {}

  /**
   * A null name is treated as the default name, giving the same key to all unnamed protos.
   */
  private static String nameOf(ResourceMetric metric) {
    MetricName name = metric.name;
    return (name == null ? MetricName.DEFAULT_INSTANCE : name).text;
  }

  @Override
  final String keyOf(ResourceMetric m) {
    return nameOf(m);
  }

  @Override
  final ResourceMetric merge(ResourceMetric first, ResourceMetric second) {
    return MetricFactory.merge(first, second);
  }

  @Override
  final ResourceMetric create(String k, HealthStats v) {
    return MetricFactory.resourceMetric(k, v);
  }
}
