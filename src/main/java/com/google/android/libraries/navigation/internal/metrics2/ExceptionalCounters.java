/*
 * Holds logging flush-reason metrics as constants; only flushReason refers to a constructed
 * IntMetric, so callers must check the others for null.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.FeatureType.LOGGING;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.IntMetric;

/** Metrics for exceptional counters. */
public final class ExceptionalCounters {

  public static final IntMetric flushReason =
      new IntMetric("ExceptionalCountersFlushReason", LOGGING);

  // Always null.
  public static final IntMetric secondaryFlushReason = null;
  /**
   * Also null, so dereferencing it throws NullPointerException.
   */
  public static final IntMetric tertiaryFlushReason = null;
}
