package com.brarilio.driverapp.delivery;

import android.content.Context;

import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.framework.realtime.TimeSyncController;

import k.a.a;

/**
 * Builds a LocationTracker, then injects telemetry into the analytics field. The tracker's
 * constructor does not take telemetry.
 */
public final class LocationTrackerFactory implements a {
  private final a<Context> contextProvider;

  private final a<DasherExperimentHelper> dasherExperimentHelperProvider;

  private final a<TimeSyncController> timeSyncControllerProvider;

  private final a<LocationUpdateTelemetry> locationUpdateTelemetryProvider;

  public LocationTrackerFactory(a<Context> contextProvider,
      a<DasherExperimentHelper> dasherExperimentHelperProvider,
      a<TimeSyncController> timeSyncControllerProvider,
      a<LocationUpdateTelemetry> locationUpdateTelemetryProvider) {
    this.contextProvider = contextProvider;
    this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
    this.timeSyncControllerProvider = timeSyncControllerProvider;
    this.locationUpdateTelemetryProvider = locationUpdateTelemetryProvider;
  }

  @Override
  public LocationTracker get() {
    // Telemetry must be injected before the instance is returned. Otherwise analytics stays null
    // when the fast-logging timer ticks.
    LocationTracker instance = newInstance(contextProvider.get(), dasherExperimentHelperProvider.get(), timeSyncControllerProvider.get());
    LocationTrackerInjector.inject(instance, locationUpdateTelemetryProvider.get());
    return instance;
  }

  public static LocationTrackerFactory create(a<Context> contextProvider,
      a<DasherExperimentHelper> dasherExperimentHelperProvider,
      a<TimeSyncController> timeSyncControllerProvider,
      a<LocationUpdateTelemetry> locationUpdateTelemetryProvider) {
    return new LocationTrackerFactory(contextProvider, dasherExperimentHelperProvider, timeSyncControllerProvider, locationUpdateTelemetryProvider);
  }

  /**
   * Returns a tracker with analytics unset. Callers must inject telemetry themselves.
   */
  public static LocationTracker newInstance(Context context,
      DasherExperimentHelper dasherExperimentHelper, TimeSyncController timeSyncController) {
    return new LocationTracker(context, dasherExperimentHelper, timeSyncController);
  }
}
