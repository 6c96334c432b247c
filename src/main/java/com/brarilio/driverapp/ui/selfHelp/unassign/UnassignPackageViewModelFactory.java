/*
 * Builds UnassignPackageViewModel instances from four providers holding a DashManager, a
 * DasherStateManager, a TaskManager and a ResourceProvider. get() reads each provider at call time
 * and passes the values to newInstance, so every call makes a new view model and the factory keeps
 * none. create() builds the factory from the same providers the constructor takes.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class UnassignPackageViewModelFactory implements Provider<UnassignPackageViewModel> {
  private final Provider<DashManager> orderRepositoryProvider;

  private final Provider<DasherStateManager> sessionManagerProvider;

  private final Provider<TaskManager> dashManagerProvider;

  /**
   * Supplies the ResourceProvider, which is passed last, after the TaskManager; in
   * UnassignFragmentViewModelFactory the resource provider comes second instead.
   */
  private final Provider<ResourceProvider> dispatchRouterProvider;

  public UnassignPackageViewModelFactory(
      Provider<DashManager> orderRepositoryProvider,
      Provider<DasherStateManager> sessionManagerProvider,
      Provider<TaskManager> dashManagerProvider,
      Provider<ResourceProvider> dispatchRouterProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.dispatchRouterProvider = dispatchRouterProvider;
  }

  @Override
  public UnassignPackageViewModel get() {
    return newInstance(
        orderRepositoryProvider.get(),
        sessionManagerProvider.get(),
        dashManagerProvider.get(),
        dispatchRouterProvider.get());
  }

  public static UnassignPackageViewModelFactory create(
      Provider<DashManager> orderRepositoryProvider,
      Provider<DasherStateManager> sessionManagerProvider,
      Provider<TaskManager> dashManagerProvider,
      Provider<ResourceProvider> dispatchRouterProvider) {
    return new UnassignPackageViewModelFactory(
        orderRepositoryProvider,
        sessionManagerProvider,
        dashManagerProvider,
        dispatchRouterProvider);
  }

  /**
   * Builds the view model from ready dependencies, in the same argument order as the view model
   * constructor.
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
