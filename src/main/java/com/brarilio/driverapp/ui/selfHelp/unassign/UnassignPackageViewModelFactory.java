package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import k.a.a;

/**
 * Supplies UnassignPackageViewModel instances; every get() call builds a new view model from the
 * four fields.
 */
public final class UnassignPackageViewModelFactory implements a<UnassignPackageViewModel> {
  private final a<DashManager> orderRepositoryProvider;

  private final a<DasherStateManager> sessionManagerProvider;

  private final a<TaskManager> dashManagerProvider;

  private final a<ResourceProvider> dispatchRouterProvider;

  public UnassignPackageViewModelFactory(
      a<DashManager> orderRepositoryProvider,
      a<DasherStateManager> sessionManagerProvider,
      a<TaskManager> dashManagerProvider,
      a<ResourceProvider> dispatchRouterProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.dispatchRouterProvider = dispatchRouterProvider;
  }

  @Override
  public UnassignPackageViewModel get() {
    // Order must match newInstance, which takes resourceProvider last; dispatchRouterProvider
    // feeds it despite the differing name.
    return newInstance(
        orderRepositoryProvider.get(),
        sessionManagerProvider.get(),
        dashManagerProvider.get(),
        dispatchRouterProvider.get());
  }

  public static UnassignPackageViewModelFactory create(
      a<DashManager> orderRepositoryProvider,
      a<DasherStateManager> sessionManagerProvider,
      a<TaskManager> dashManagerProvider,
      a<ResourceProvider> dispatchRouterProvider) {
    return new UnassignPackageViewModelFactory(
        orderRepositoryProvider,
        sessionManagerProvider,
        dashManagerProvider,
        dispatchRouterProvider);
  }

  /**
   * Builds the view model straight from ready values, bypassing the stored fields.
   */
  public static UnassignPackageViewModel newInstance(
      DashManager orderRepository,
      DasherStateManager sessionManager,
      TaskManager dashManager,
      ResourceProvider resourceProvider) {
    return new UnassignPackageViewModel(
        orderRepository, sessionManager, dashManager, resourceProvider);
  }
}
