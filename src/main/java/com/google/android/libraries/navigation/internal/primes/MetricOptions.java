/*
 * Top-level options for the package metric. newBuilder starts with enabled set to false, the
 * zt.b.a value cast to ah as configs, and the DEFAULT state. PackageMetricTask reads isEnabled and
 * getConfigs each time it captures.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.configs.MetricConfigurations;
import com.google.android.libraries.navigation.internal.configs.MetricEnablement;
import com.google.android.libraries.navigation.internal.zt.ah;

public abstract class MetricOptions implements MetricConfigurations {
  MetricOptions() {}

  public static final MetricOptionsBuilder newBuilder() {
    return new MetricOptionsBuilderImpl()
        .setEnabled(false)
        .setConfigs((ah) com.google.android.libraries.navigation.internal.zt.b.a)
        .setState(MetricEnablement.DEFAULT);
  }

  @Override
  public final int getRateLimit() {
    // Returns the same unlimited value as MetricConfig.getRateLimit.
    return Integer.MAX_VALUE;
  }

  @Override
  public abstract MetricEnablement getEnablement();

  public abstract boolean isEnabled();

  public abstract ah<MetricConfig> getConfigs();
}
