/*
 * Adapts MetricsMapper to Counter protos built from Long counts, keying each proto by its name
 * text and leaving creation and merging to MetricFactory.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import com.google.android.libraries.navigation.internal.proto.appstate.Counter;
import com.google.android.libraries.navigation.internal.proto.appstate.MetricName;

/** {@link MetricsMapper} implementation for {@link Counter} protos. */
final class LongMetricsMapper extends MetricsMapper<Long,Counter> {
  public static final LongMetricsMapper INSTANCE = new LongMetricsMapper();

  private LongMetricsMapper() {}

  private static String nameOf(Counter counter) {
    MetricName name = counter.name;
    return (name == null ? MetricName.DEFAULT_INSTANCE : name).text;
  }

  private static Counter fromCount(String k, Long v) {
    // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5; a null v would
    // throw on unboxing, but fromMap only passes non-null values.
    return MetricFactory.counter(k, v.intValue());
  }

  @Override
  final String keyOf(Counter m) {
    return nameOf(m);
  }

  @Override
  final Counter merge(Counter first, Counter second) {
    return MetricFactory.merge(first, second);
  }

  @Override
  final Counter create(String k, Long v) {
    return fromCount(k, v);
  }
}
