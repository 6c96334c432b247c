/*
 * Builds DroppingOffActionViewModel objects from eight providers: a TaskManager, a
 * LocationTracker, a ResourceProvider, a DasherExperimentHelper, a Scheduler, a DropOffTrace, a
 * D2RPerformanceTracing and an R2CPerformanceTrace. The constructor and create store these
 * providers without calling them. Each get call resolves all eight and hands the results to
 * newInstance. newInstance passes them to the view model constructor position for position, so the
 * constructor, create, get and newInstance all list the dependencies in one shared order.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction;

import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.DropOffTrace;
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DroppingOffActionViewModelFactory implements Provider {
  private final Provider<TaskManager> orderSourceProvider;

  private final Provider<LocationTracker> instructionsSourceProvider;

  private final Provider<ResourceProvider> dasherSessionProvider;

  private final Provider<DasherExperimentHelper> preferencesProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DropOffTrace> actionsSourceProvider;

  private final Provider<D2RPerformanceTracing> stepsSourceProvider;

  private final Provider<R2CPerformanceTrace> trackingSourceProvider;

  /**
   * Only assigns the eight providers. No dependency is created here, so building the factory does
   * no other work.
   */
  public DroppingOffActionViewModelFactory(Provider<TaskManager> orderSourceProvider,
      Provider<LocationTracker> instructionsSourceProvider,
      Provider<ResourceProvider> dasherSessionProvider,
      Provider<DasherExperimentHelper> preferencesProvider, Provider<Scheduler> schedulerProvider,
      Provider<DropOffTrace> actionsSourceProvider,
      Provider<D2RPerformanceTracing> stepsSourceProvider,
      Provider<R2CPerformanceTrace> trackingSourceProvider) {
    this.orderSourceProvider = orderSourceProvider;
    this.instructionsSourceProvider = instructionsSourceProvider;
    this.dasherSessionProvider = dasherSessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.actionsSourceProvider = actionsSourceProvider;
    this.stepsSourceProvider = stepsSourceProvider;
    this.trackingSourceProvider = trackingSourceProvider;
  }

  @Override
  public DroppingOffActionViewModel get() {
    // Every call queries all eight providers, left to right, and then builds a new view model. The
    // values come straight from the providers, with no caching in this class.
    return newInstance(orderSourceProvider.get(), instructionsSourceProvider.get(), dasherSessionProvider.get(), preferencesProvider.get(), schedulerProvider.get(), actionsSourceProvider.get(), stepsSourceProvider.get(), trackingSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static DroppingOffActionViewModelFactory create(Provider<TaskManager> orderSourceProvider,
      Provider<LocationTracker> instructionsSourceProvider,
      Provider<ResourceProvider> dasherSessionProvider,
      Provider<DasherExperimentHelper> preferencesProvider, Provider<Scheduler> schedulerProvider,
      Provider<DropOffTrace> actionsSourceProvider,
      Provider<D2RPerformanceTracing> stepsSourceProvider,
      Provider<R2CPerformanceTrace> trackingSourceProvider) {
    return new DroppingOffActionViewModelFactory(orderSourceProvider, instructionsSourceProvider, dasherSessionProvider, preferencesProvider, schedulerProvider, actionsSourceProvider, stepsSourceProvider, trackingSourceProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build the view model directly, without
   * the providers.
   */
  public static DroppingOffActionViewModel newInstance(TaskManager orderSource,
      LocationTracker instructionsSource, ResourceProvider dasherSession,
      DasherExperimentHelper preferences, Scheduler scheduler, DropOffTrace actionsSource,
      D2RPerformanceTracing stepsSource, R2CPerformanceTrace trackingSource) {
    return new DroppingOffActionViewModel(orderSource, instructionsSource, dasherSession, preferences, scheduler, actionsSource, stepsSource, trackingSource);
  }
}
