package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.DropOffTrace;
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace;

import j.c.d0;

/**
 * Holds eight providers for DroppingOffActionViewModel. Go by the types, not the field names:
 * instructionsSourceProvider supplies the LocationTracker. The actions, steps and tracking
 * providers supply DropOffTrace, D2RPerformanceTracing and R2CPerformanceTrace.
 */
public final class DroppingOffActionViewModelFactory implements k.a.a {
  private final k.a.a<TaskManager> orderSourceProvider;

  private final k.a.a<LocationTracker> instructionsSourceProvider;

  private final k.a.a<ResourceProvider> dasherSessionProvider;

  private final k.a.a<DasherExperimentHelper> preferencesProvider;

  private final k.a.a<d0> schedulerProvider;

  private final k.a.a<DropOffTrace> actionsSourceProvider;

  private final k.a.a<D2RPerformanceTracing> stepsSourceProvider;

  private final k.a.a<R2CPerformanceTrace> trackingSourceProvider;

  public DroppingOffActionViewModelFactory(k.a.a<TaskManager> orderSourceProvider,
      k.a.a<LocationTracker> instructionsSourceProvider,
      k.a.a<ResourceProvider> dasherSessionProvider,
      k.a.a<DasherExperimentHelper> preferencesProvider, k.a.a<d0> schedulerProvider,
      k.a.a<DropOffTrace> actionsSourceProvider,
      k.a.a<D2RPerformanceTracing> stepsSourceProvider,
      k.a.a<R2CPerformanceTrace> trackingSourceProvider) {
    this.orderSourceProvider = orderSourceProvider;
    this.instructionsSourceProvider = instructionsSourceProvider;
    this.dasherSessionProvider = dasherSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.actionsSourceProvider = actionsSourceProvider;
    this.stepsSourceProvider = stepsSourceProvider;
    this.trackingSourceProvider = trackingSourceProvider;
  }

  /**
   * Resolves all eight providers on every call, in constructor order. Each result is a new view
   * model built from whatever the providers return at that moment.
   */
  @Override
  public DroppingOffActionViewModel get() {
    return newInstance(orderSourceProvider.get(), instructionsSourceProvider.get(), dasherSessionProvider.get(), preferencesProvider.get(), schedulerProvider.get(), actionsSourceProvider.get(), stepsSourceProvider.get(), trackingSourceProvider.get());
  }

  public static DroppingOffActionViewModelFactory create(k.a.a<TaskManager> orderSourceProvider,
      k.a.a<LocationTracker> instructionsSourceProvider,
      k.a.a<ResourceProvider> dasherSessionProvider,
      k.a.a<DasherExperimentHelper> preferencesProvider, k.a.a<d0> schedulerProvider,
      k.a.a<DropOffTrace> actionsSourceProvider,
      k.a.a<D2RPerformanceTracing> stepsSourceProvider,
      k.a.a<R2CPerformanceTrace> trackingSourceProvider) {
    return new DroppingOffActionViewModelFactory(orderSourceProvider, instructionsSourceProvider, dasherSessionProvider, preferencesProvider, schedulerProvider, actionsSourceProvider, stepsSourceProvider, trackingSourceProvider);
  }

  /**
   * Builds the view model straight from ready instances, without any provider. The argument order
   * is the same as in get().
   */
  public static DroppingOffActionViewModel newInstance(TaskManager orderSource,
      LocationTracker instructionsSource, ResourceProvider dasherSession,
      DasherExperimentHelper preferences, d0 scheduler, DropOffTrace actionsSource,
      D2RPerformanceTracing stepsSource, R2CPerformanceTrace trackingSource) {
    return new DroppingOffActionViewModel(orderSource, instructionsSource, dasherSession, preferences, scheduler, actionsSource, stepsSource, trackingSource);
  }
}
