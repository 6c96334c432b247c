/*
 * Builds a TelemetrySender for dependency injection from twelve providers. The constructor and
 * create() only store the providers, so nothing is resolved until get(). get() calls each provider
 * once, in constructor-parameter order, and hands the twelve values to newInstance().
 * newInstance() forwards them to the TelemetrySender constructor unchanged except that the two
 * Scheduler values trade places. Both schedulers come from Provider<Scheduler>, so only argument
 * position keeps them apart in create(), the constructor, get() and newInstance().
 */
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

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class OrderTrackerFactory implements Provider {
  private final Provider<DasherStateRepository> dasherStateRepositoryProvider;
  private final Provider<DasherExperimentHelper> experimentHelperProvider;
  /**
   * Supplies the io scheduler. Its value reaches TelemetrySender through newInstance's ioScheduler
   * parameter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<LocationUpdateTelemetry> locationUpdateTelemetryProvider;
  /**
   * Supplies the main scheduler. Its value reaches TelemetrySender through newInstance's
   * mainScheduler parameter.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<MotionTracker> motionTrackerProvider;
  private final Provider<LocationTracker> locationTrackerProvider;
  private final Provider<ShiftLocationRepository> shiftLocationRepositoryProvider;
  private final Provider<SpoofingDetector> spoofingDetectorProvider;
  private final Provider<TaskManager> taskManagerProvider;
  private final Provider<TimeSyncController> timeSyncControllerProvider;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * mainSchedulerProvider and ioSchedulerProvider share the type Provider<Scheduler>, so swapping them at a
   * call site still compiles. Keep main before io.
   */
  public OrderTrackerFactory(Provider<LocationTracker> locationTrackerProvider, Provider<MotionTracker> motionTrackerProvider, Provider<ShiftLocationRepository> shiftLocationRepositoryProvider, Provider<DasherStateRepository> dasherStateRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<TaskManager> taskManagerProvider, Provider<SpoofingDetector> spoofingDetectorProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<LocationUpdateTelemetry> locationUpdateTelemetryProvider, Provider<TimeSyncController> timeSyncControllerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
    this.motionTrackerProvider = motionTrackerProvider;
    this.shiftLocationRepositoryProvider = shiftLocationRepositoryProvider;
    this.dasherStateRepositoryProvider = dasherStateRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.spoofingDetectorProvider = spoofingDetectorProvider;
    // Assignment follows position: the eighth argument becomes the main scheduler and the ninth
    // the io scheduler.
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.locationUpdateTelemetryProvider = locationUpdateTelemetryProvider;
    this.timeSyncControllerProvider = timeSyncControllerProvider;
  }

  /**
   * Takes the main scheduler before the io scheduler; TelemetrySender's constructor takes them
   * the other way round.
   */
  public static OrderTrackerFactory create(Provider<LocationTracker> locationTrackerProvider, Provider<MotionTracker> motionTrackerProvider, Provider<ShiftLocationRepository> shiftLocationRepositoryProvider, Provider<DasherStateRepository> dasherStateRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<TaskManager> taskManagerProvider, Provider<SpoofingDetector> spoofingDetectorProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<LocationUpdateTelemetry> locationUpdateTelemetryProvider, Provider<TimeSyncController> timeSyncControllerProvider) {
    // Passes every provider straight through in the same order; no provider is called here.
    return new OrderTrackerFactory(locationTrackerProvider, motionTrackerProvider, shiftLocationRepositoryProvider, dasherStateRepositoryProvider, vehicleRepositoryProvider, taskManagerProvider, spoofingDetectorProvider, mainSchedulerProvider, ioSchedulerProvider, experimentHelperProvider, locationUpdateTelemetryProvider, timeSyncControllerProvider);
  }

  /**
   * Static entry for callers that already hold resolved values. Parameters are named by meaning,
   * and the reordering needed by TelemetrySender happens inside.
   */
  public static TelemetrySender newInstance(LocationTracker locationTracker, MotionTracker motionTracker, ShiftLocationRepository shiftLocationRepository, DasherStateRepository dasherStateRepository, VehicleRepository vehicleRepository, TaskManager taskManager, SpoofingDetector spoofingDetector, Scheduler mainScheduler, Scheduler ioScheduler, DasherExperimentHelper dasherExperimentHelper, LocationUpdateTelemetry locationUpdateTelemetry, TimeSyncController timeSyncController) {
    return new TelemetrySender(locationTracker, motionTracker, shiftLocationRepository, dasherStateRepository, vehicleRepository, taskManager, spoofingDetector, ioScheduler, mainScheduler, dasherExperimentHelper, locationUpdateTelemetry, timeSyncController);
  }

  @Override // javax.inject.Provider
  public TelemetrySender get() {
    // Provider calls run left to right in this list. Moving ioSchedulerProvider.get() ahead of
    // mainSchedulerProvider.get() would still compile but would hand the io scheduler to
    // newInstance's mainScheduler parameter, and from there to the wrong constructor slot.
    return newInstance(this.locationTrackerProvider.get(), this.motionTrackerProvider.get(), this.shiftLocationRepositoryProvider.get(), this.dasherStateRepositoryProvider.get(), this.vehicleRepositoryProvider.get(), this.taskManagerProvider.get(), this.spoofingDetectorProvider.get(), this.mainSchedulerProvider.get(), this.ioSchedulerProvider.get(), this.experimentHelperProvider.get(), this.locationUpdateTelemetryProvider.get(), this.timeSyncControllerProvider.get());
  }
}
