/*
 * Holds one directory-stats configuration. newBuilder starts a builder with a folder depth of 5,
 * the DEFAULT enablement state and enabled set to false. PackageMetricTask reads
 * isExplicitlyEnabled, getLimit, getPatterns and isEnabled to decide whether to add directory
 * stats and how.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.configs.MetricConfigurations;
import com.google.android.libraries.navigation.internal.configs.MetricEnablement;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.regex.Pattern;

public abstract class MetricConfig implements MetricConfigurations {
  public static MetricConfigBuilder newBuilder() {
    return new DirStatsConfigurationsBuilder()
        .setMaxFolderDepth(5)
        .setState(MetricEnablement.DEFAULT)
        .setEnabled(false);
  }

  @Override
  public final int getRateLimit() {
    return Integer.MAX_VALUE;
  }

  @Override
  public abstract MetricEnablement getEnablement();

  /**
   * True only for EXPLICITLY_ENABLED, so a config built from newBuilder without changing its state
   * reports false.
   */
  public final boolean isExplicitlyEnabled() {
    return getEnablement() == MetricEnablement.EXPLICITLY_ENABLED;
  }

  abstract boolean isEnabled();

  abstract dy<Pattern> getPatterns();

  abstract int getLimit();
}
