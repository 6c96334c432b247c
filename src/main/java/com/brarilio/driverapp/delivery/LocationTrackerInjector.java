/*
 * Sets the package-private telemetry field of an existing LocationTracker, overwriting any value
 * it already held.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry;

public final class LocationTrackerInjector {
  public static void inject(LocationTracker instance,
      LocationUpdateTelemetry locationLocationUpdateTelemetry) {
    instance.analytics = locationLocationUpdateTelemetry;
  }
}
