/*
 * Defines the location attribution feature's metrics as public static final constants, each built
 * from its name and the LOCATION_ATTRIBUTION feature type. IntMetric fields cover gets, start and
 * stop events for each sensor or listener kind, API additions and update requests, while
 * TotalDurationMetric fields cover on-durations for the same kinds. Field initializers and the
 * static block run once, in textual order, during class initialization.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import static com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.FeatureType.LOCATION_ATTRIBUTION;

import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.IntMetric;
import com.google.android.libraries.navigation.internal.metrics2.MetricDefinitions.TotalDurationMetric;

/** Metrics for location attribution */
public final class LocationAttributionMetrics {

  /**
   * A field named get, read as LocationAttributionMetrics.get; the class declares no methods for
   * it to clash with.
   */
  public static final IntMetric get = new IntMetric("LocationAttributionGet", LOCATION_ATTRIBUTION);
  public static final IntMetric eventGet =
      new IntMetric("LocationAttributionEventGet", LOCATION_ATTRIBUTION);

  /**
   * Each start metric here has a matching stop metric and on-duration metric with the same suffix,
   * for example startGpsStatusListener, stopGpsStatusListener and gpsStatusListenerOnDuration.
   */
  public static final IntMetric startActivitySensors =
      new IntMetric("LocationAttributionStartActivitySensors", LOCATION_ATTRIBUTION);
  public static final IntMetric startGpsStatusListener =
      new IntMetric("LocationAttributionStartGpsStatusListener", LOCATION_ATTRIBUTION);
  public static final IntMetric startNetworkLocationListener =
      new IntMetric("LocationAttributionStartNetworkLocationListener", LOCATION_ATTRIBUTION);
  public static final IntMetric startLocationSensors =
      new IntMetric("LocationAttributionStartLocationSensors", LOCATION_ATTRIBUTION);
  public static final IntMetric startNavonlySensors =
      new IntMetric("LocationAttributionStartNavonlySensors", LOCATION_ATTRIBUTION);

  public static final IntMetric stopActivitySensors =
      new IntMetric("LocationAttributionStopActivitySensors", LOCATION_ATTRIBUTION);
  public static final IntMetric stopGpsStatusListener =
      new IntMetric("LocationAttributionStopGpsStatusListener", LOCATION_ATTRIBUTION);
  public static final IntMetric stopNetworkLocationListener =
      new IntMetric("LocationAttributionStopNetworkLocationListener", LOCATION_ATTRIBUTION);
  public static final IntMetric stopLocationSensors =
      new IntMetric("LocationAttributionStopLocationSensors", LOCATION_ATTRIBUTION);
  public static final IntMetric stopNavonlySensors =
      new IntMetric("LocationAttributionStopNavonlySensors", LOCATION_ATTRIBUTION);

  // Constructed without a field of its own.
  static {
    // Runs after the stop fields and before addApi because static initializers execute in textual
    // order; moving this block changes only when this metric is constructed, not which fields
    // exist.
    new IntMetric("LocationAttributionGetGmscore", LOCATION_ATTRIBUTION);
  }

  public static final IntMetric addApi =
      new IntMetric("LocationAttributionAddApi", LOCATION_ATTRIBUTION);
  /**
   * The unsuffixed start and stop are separate from the per-kind metrics above; onDuration is
   * their unsuffixed duration counterpart.
   */
  public static final IntMetric start = new IntMetric("LocationAttributionStart", LOCATION_ATTRIBUTION);
  public static final IntMetric stop = new IntMetric("LocationAttributionStop", LOCATION_ATTRIBUTION);
  public static final IntMetric eventRawGet =
      new IntMetric("LocationAttributionEventRawGet", LOCATION_ATTRIBUTION);
  public static final IntMetric requestUpdates =
      new IntMetric("LocationAttributionRequestUpdates", LOCATION_ATTRIBUTION);
  public static final IntMetric cancelUpdates =
      new IntMetric("LocationAttributionCancelUpdates", LOCATION_ATTRIBUTION);

  /**
   * These use the two-argument TotalDurationMetric form, with no bucket set passed.
   */
  public static final TotalDurationMetric onDuration =
      new TotalDurationMetric("LocationAttributionOnDuration", LOCATION_ATTRIBUTION);
  public static final TotalDurationMetric activitySensorsOnDuration =
      new TotalDurationMetric("LocationAttributionActivitySensorsOnDuration", LOCATION_ATTRIBUTION);
  public static final TotalDurationMetric gpsStatusListenerOnDuration =
      new TotalDurationMetric(
          "LocationAttributionGpsStatusListenerOnDuration", LOCATION_ATTRIBUTION);
  public static final TotalDurationMetric networkLocationListenerOnDuration =
      new TotalDurationMetric(
          "LocationAttributionNetworkLocationListenerOnDuration", LOCATION_ATTRIBUTION);
  public static final TotalDurationMetric locationSensorsOnDuration =
      new TotalDurationMetric("LocationAttributionLocationSensorsOnDuration", LOCATION_ATTRIBUTION);
  public static final TotalDurationMetric navonlySensorsOnDuration =
      new TotalDurationMetric("LocationAttributionNavonlySensorsOnDuration", LOCATION_ATTRIBUTION);
}
