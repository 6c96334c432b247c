/*
 * Bundles six IntMetric references into one immutable holder with public final fields. The
 * constructor is package-private, so only this package can create groups, and it stores each
 * argument as given, null included.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.IntMetric;

/** A group of six int metrics. */
public final class MetricGroup {
  public final IntMetric primary;
  public final IntMetric secondary;
  public final IntMetric tertiary;
  public final IntMetric quaternary;
  public final IntMetric quinary;
  public final IntMetric senary;

  MetricGroup(
      IntMetric primary,
      IntMetric secondary,
      IntMetric tertiary,
      IntMetric quaternary,
      IntMetric quinary,
      IntMetric senary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.quaternary = quaternary;
    this.quinary = quinary;
    this.senary = senary;
  }
}
