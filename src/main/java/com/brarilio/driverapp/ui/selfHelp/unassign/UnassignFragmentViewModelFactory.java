package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

import k.a.a;

/**
 * Supplies UnassignFragmentViewModel instances; every get() call builds a new view model instead
 * of returning a cached one.
 */
public final class UnassignFragmentViewModelFactory implements a<UnassignFragmentViewModel> {
  private final a<DasherStateManager> sessionManagerProvider;

  private final a<ResourceProvider> dispatchRouterProvider;

  private final a<TaskManager> dashManagerProvider;

  private final a<CantFindTheStoreTelemetry> analyticsProvider;

  private final a<d0> dispatcherProvider;

  public UnassignFragmentViewModelFactory(
      a<DasherStateManager> sessionManagerProvider,
      a<ResourceProvider> dispatchRouterProvider,
      a<TaskManager> dashManagerProvider,
      a<CantFindTheStoreTelemetry> analyticsProvider,
      a<d0> dispatcherProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchRouterProvider = dispatchRouterProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnassignFragmentViewModel get() {
    // Argument order must match newInstance's parameters, and the field names differ from them:
    // dispatchRouterProvider feeds resourceProvider, dashManagerProvider feeds dashManager,
    // dispatcherProvider feeds scheduler.
    return newInstance(
        sessionManagerProvider.get(),
        dispatchRouterProvider.get(),
        dashManagerProvider.get(),
        analyticsProvider.get(),
        dispatcherProvider.get());
  }

  public static UnassignFragmentViewModelFactory create(
      a<DasherStateManager> sessionManagerProvider,
      a<ResourceProvider> dispatchRouterProvider,
      a<TaskManager> dashManagerProvider,
      a<CantFindTheStoreTelemetry> analyticsProvider,
      a<d0> dispatcherProvider) {
    return new UnassignFragmentViewModelFactory(
        sessionManagerProvider,
        dispatchRouterProvider,
        dashManagerProvider,
        analyticsProvider,
        dispatcherProvider);
  }

  /**
   * Builds the view model straight from ready values, bypassing the stored fields, in the
   * constructor's own parameter order.
   */
  public static UnassignFragmentViewModel newInstance(
      DasherStateManager sessionManager,
      ResourceProvider resourceProvider,
      TaskManager dashManager,
      CantFindTheStoreTelemetry analytics,
      d0 scheduler) {
    return new UnassignFragmentViewModel(
        sessionManager, resourceProvider, dashManager, analytics, scheduler);
  }
}
