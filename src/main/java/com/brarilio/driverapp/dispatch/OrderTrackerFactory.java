package com.brarilio.driverapp.dispatch;

import com.brarilio.driverapp.core.telemetry.LocationUpdateTelemetry;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MotionTracker;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.ShiftLocationRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.framework.realtime.TimeSyncController;

import j.c.d0;

/**
 * Builds a new TelemetrySender on every get() call, resolving all twelve dependencies each time.
 */
public final class OrderTrackerFactory implements k.a.a {
  private final k.a.a<DasherStateRepository> dasherStateRepositoryProvider;
  private final k.a.a<DasherExperimentHelper> experimentHelperProvider;
  private final k.a.a<d0> ioSchedulerProvider;
  private final k.a.a<LocationUpdateTelemetry> locationUpdateTelemetryProvider;
  private final k.a.a<d0> mainSchedulerProvider;
  private final k.a.a<MotionTracker> motionTrackerProvider;
  private final k.a.a<LocationTracker> locationTrackerProvider;
  private final k.a.a<ShiftLocationRepository> shiftLocationRepositoryProvider;
  private final k.a.a<SpoofingDetector> spoofingDetectorProvider;
  private final k.a.a<TaskManager> taskManagerProvider;
  private final k.a.a<TimeSyncController> timeSyncControllerProvider;
  private final k.a.a<VehicleRepository> vehicleRepositoryProvider;

  /**
   * mainSchedulerProvider and ioSchedulerProvider share the type k.a.a<d0>, so swapping them at a
   * call site still compiles. Keep main before io.
   */
  public OrderTrackerFactory(k.a.a<LocationTracker> locationTrackerProvider, k.a.a<MotionTracker> motionTrackerProvider, k.a.a<ShiftLocationRepository> shiftLocationRepositoryProvider, k.a.a<DasherStateRepository> dasherStateRepositoryProvider, k.a.a<VehicleRepository> vehicleRepositoryProvider, k.a.a<TaskManager> taskManagerProvider, k.a.a<SpoofingDetector> spoofingDetectorProvider, k.a.a<d0> mainSchedulerProvider, k.a.a<d0> ioSchedulerProvider, k.a.a<DasherExperimentHelper> experimentHelperProvider, k.a.a<LocationUpdateTelemetry> locationUpdateTelemetryProvider, k.a.a<TimeSyncController> timeSyncControllerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
    this.motionTrackerProvider = motionTrackerProvider;
    this.shiftLocationRepositoryProvider = shiftLocationRepositoryProvider;
    this.dasherStateRepositoryProvider = dasherStateRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.spoofingDetectorProvider = spoofingDetectorProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.locationUpdateTelemetryProvider = locationUpdateTelemetryProvider;
    this.timeSyncControllerProvider = timeSyncControllerProvider;
  }

  /**
   * Takes the same parameter order as the constructor, with the main scheduler before the io
   * scheduler.
   */
  public static OrderTrackerFactory create(k.a.a<LocationTracker> locationTrackerProvider, k.a.a<MotionTracker> motionTrackerProvider, k.a.a<ShiftLocationRepository> shiftLocationRepositoryProvider, k.a.a<DasherStateRepository> dasherStateRepositoryProvider, k.a.a<VehicleRepository> vehicleRepositoryProvider, k.a.a<TaskManager> taskManagerProvider, k.a.a<SpoofingDetector> spoofingDetectorProvider, k.a.a<d0> mainSchedulerProvider, k.a.a<d0> ioSchedulerProvider, k.a.a<DasherExperimentHelper> experimentHelperProvider, k.a.a<LocationUpdateTelemetry> locationUpdateTelemetryProvider, k.a.a<TimeSyncController> timeSyncControllerProvider) {
    return new OrderTrackerFactory(locationTrackerProvider, motionTrackerProvider, shiftLocationRepositoryProvider, dasherStateRepositoryProvider, vehicleRepositoryProvider, taskManagerProvider, spoofingDetectorProvider, mainSchedulerProvider, ioSchedulerProvider, experimentHelperProvider, locationUpdateTelemetryProvider, timeSyncControllerProvider);
  }

  public static TelemetrySender newInstance(LocationTracker locationTracker, MotionTracker motionTracker, ShiftLocationRepository shiftLocationRepository, DasherStateRepository dasherStateRepository, VehicleRepository vehicleRepository, TaskManager taskManager, SpoofingDetector spoofingDetector, d0 mainScheduler, d0 ioScheduler, DasherExperimentHelper dasherExperimentHelper, LocationUpdateTelemetry locationUpdateTelemetry, TimeSyncController timeSyncController) {
    return new TelemetrySender(locationTracker, motionTracker, shiftLocationRepository, dasherStateRepository, vehicleRepository, taskManager, spoofingDetector, mainScheduler, ioScheduler, dasherExperimentHelper, locationUpdateTelemetry, timeSyncController);
  }

  @Override // k.a.a
  public TelemetrySender get() {
    // Arguments must follow newInstance's parameter order. The two d0 values are the only pair the
    // compiler cannot tell apart, so main must come before io here as well.
    return newInstance(this.locationTrackerProvider.get(), this.motionTrackerProvider.get(), this.shiftLocationRepositoryProvider.get(), this.dasherStateRepositoryProvider.get(), this.vehicleRepositoryProvider.get(), this.taskManagerProvider.get(), this.spoofingDetectorProvider.get(), this.mainSchedulerProvider.get(), this.ioSchedulerProvider.get(), this.experimentHelperProvider.get(), this.locationUpdateTelemetryProvider.get(), this.timeSyncControllerProvider.get());
  }
}
