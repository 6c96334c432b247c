/*
 * Builds LocationTracker objects in two steps. newInstance runs the constructor with the context,
 * experiment helper and time sync controller, and get() then assigns the telemetry through
 * LocationTrackerInjector. Telemetry is not a constructor argument, so a tracker made by
 * newInstance alone has no analytics until it is injected.
 */
package com.brarilio.driverapp.delivery;

import android.content.Context;

import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.framework.realtime.TimeSyncController;

import javax.inject.Provider;

public final class LocationTrackerFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

  private final Provider<TimeSyncController> timeSyncControllerProvider;

  private final Provider<LocationUpdateTelemetry> locationUpdateTelemetryProvider;

  public LocationTrackerFactory(Provider<Context> contextProvider,
      Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
      Provider<TimeSyncController> timeSyncControllerProvider,
      Provider<LocationUpdateTelemetry> locationUpdateTelemetryProvider) {
    this.contextProvider = contextProvider;
    this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
    this.timeSyncControllerProvider = timeSyncControllerProvider;
    this.locationUpdateTelemetryProvider = locationUpdateTelemetryProvider;
  }

  @Override
  public LocationTracker get() {
    // Injection must follow construction, because LocationTracker receives the telemetry only
    // through a field, which its logging timer later reports through.
    LocationTracker instance = newInstance(contextProvider.get(), dasherExperimentHelperProvider.get(), timeSyncControllerProvider.get());
    LocationTrackerInjector.inject(instance, locationUpdateTelemetryProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, used by wiring code.
   */
  public static LocationTrackerFactory create(Provider<Context> contextProvider,
      Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
      Provider<TimeSyncController> timeSyncControllerProvider,
      Provider<LocationUpdateTelemetry> locationUpdateTelemetryProvider) {
    return new LocationTrackerFactory(contextProvider, dasherExperimentHelperProvider, timeSyncControllerProvider, locationUpdateTelemetryProvider);
  }

  /**
   * Builds a tracker without telemetry; callers using this path must set the analytics field
   * themselves.
   */
  public static LocationTracker newInstance(Context context,
      DasherExperimentHelper dasherExperimentHelper, TimeSyncController timeSyncController) {
    return new LocationTracker(context, dasherExperimentHelper, timeSyncController);
  }
}
