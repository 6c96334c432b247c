/*
 * Adapts MetricsMapper to TimerMetric protos built from TimerStat values; unlike the other
 * mappers, its key falls back to the name's id when bit 2 of bitField0 is clear.
 */
package com.google.android.libraries.navigation.internal.batterystats;

import android.os.health.TimerStat;

import com.google.android.libraries.navigation.internal.proto.appstate.MetricName;
import com.google.android.libraries.navigation.internal.proto.appstate.TimerMetric;

/** {@link MetricsMapper} implementation for {@link TimerMetric} protos. */
final class TimerMetricsMapper extends MetricsMapper<TimerStat,TimerMetric> {
  public static final TimerMetricsMapper INSTANCE = new TimerMetricsMapper();

  private TimerMetricsMapper() {}

  private static TimerMetric fromTimer(String k, TimerStat v1) {
    return MetricFactory.timer(k, v1);
  }

  /** Uses the name's text when it is set, else the hex form of its id. */
  private static String nameOf(TimerMetric timer) {
    MetricName name = timer.name == null ? MetricName.DEFAULT_INSTANCE : timer.name;
    // Mask 2 tests the second-lowest bit: a bitField0 of 3 yields the text, while a bitField0 of 1
    // yields the id in hex.
    if ((name.bitField0 & 2) != 0) {
      return name.text;
    } else {
      // Long.toHexString treats id as unsigned, so 255 gives "ff" and -1 gives sixteen f
      // characters.
      return Long.toHexString(name.id);
    }
  }

  @Override
  final String keyOf(TimerMetric m) {
    return nameOf(m);
  }

  @Override
  final TimerMetric merge(TimerMetric first, TimerMetric second) {
    return MetricFactory.merge(first, second);
  }

  @Override
  final TimerMetric create(String k, TimerStat v1) {
    return fromTimer(k, v1);
  }
}
