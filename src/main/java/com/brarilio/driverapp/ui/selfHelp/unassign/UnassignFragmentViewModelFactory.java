/*
 * Builds UnassignFragmentViewModel instances from five providers: a state manager, a resource
 * provider, a task manager, a telemetry object and an RxJava Scheduler. get() reads every provider
 * at call time and passes the values to newInstance in the view model's constructor order. Because
 * the factory holds no view model of its own, each call yields a new one. create() and the
 * constructor are interchangeable ways to build the factory.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UnassignFragmentViewModelFactory implements Provider<UnassignFragmentViewModel> {
  private final Provider<DasherStateManager> sessionManagerProvider;

  private final Provider<ResourceProvider> dispatchRouterProvider;

  private final Provider<TaskManager> dashManagerProvider;

  private final Provider<CantFindTheStoreTelemetry> analyticsProvider;

  /**
   * Supplies the Scheduler passed last to the view model; which scheduler it is depends on the
   * binding behind this provider.
   */
  private final Provider<Scheduler> dispatcherProvider;

  public UnassignFragmentViewModelFactory(
      Provider<DasherStateManager> sessionManagerProvider,
      Provider<ResourceProvider> dispatchRouterProvider,
      Provider<TaskManager> dashManagerProvider,
      Provider<CantFindTheStoreTelemetry> analyticsProvider,
      Provider<Scheduler> dispatcherProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchRouterProvider = dispatchRouterProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnassignFragmentViewModel get() {
    // Argument order must match newInstance: state manager, resource provider, task manager,
    // telemetry, scheduler.
    return newInstance(
        sessionManagerProvider.get(),
        dispatchRouterProvider.get(),
        dashManagerProvider.get(),
        analyticsProvider.get(),
        dispatcherProvider.get());
  }

  public static UnassignFragmentViewModelFactory create(
      Provider<DasherStateManager> sessionManagerProvider,
      Provider<ResourceProvider> dispatchRouterProvider,
      Provider<TaskManager> dashManagerProvider,
      Provider<CantFindTheStoreTelemetry> analyticsProvider,
      Provider<Scheduler> dispatcherProvider) {
    return new UnassignFragmentViewModelFactory(
        sessionManagerProvider,
        dispatchRouterProvider,
        dashManagerProvider,
        analyticsProvider,
        dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies and need no
   * providers.
   */
  public static UnassignFragmentViewModel newInstance(
      DasherStateManager sessionManager,
      ResourceProvider resourceProvider,
      TaskManager dashManager,
      CantFindTheStoreTelemetry analytics,
      Scheduler scheduler) {
    return new UnassignFragmentViewModel(
        sessionManager, resourceProvider, dashManager, analytics, scheduler);
  }
}
