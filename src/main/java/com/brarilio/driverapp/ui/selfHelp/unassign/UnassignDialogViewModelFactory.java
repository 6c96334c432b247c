/*
 * Builds UnassignDialogViewModel instances from the four providers it holds. get() asks each
 * provider for a value at the moment of the call and hands the four values to newInstance, so each
 * call produces a separate view model. create() is a static way to build the factory itself, and
 * newInstance can be called directly when the four dependencies are already at hand.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.TaskManager;

import javax.inject.Provider;

public final class UnassignDialogViewModelFactory implements Provider<UnassignDialogViewModel> {
  /**
   * Supplies the DashManager that get() passes as the first constructor argument.
   */
  private final Provider<DashManager> sessionProvider;

  private final Provider<DasherStateManager> sessionManagerProvider;

  private final Provider<GlobalVariableManager> configRepositoryProvider;

  private final Provider<TaskManager> dashManagerProvider;

  public UnassignDialogViewModelFactory(
      Provider<DashManager> sessionProvider,
      Provider<DasherStateManager> sessionManagerProvider,
      Provider<GlobalVariableManager> configRepositoryProvider,
      Provider<TaskManager> dashManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dashManagerProvider = dashManagerProvider;
  }

  @Override
  public UnassignDialogViewModel get() {
    // The factory keeps no instance between calls, so any reuse depends on what each provider
    // returns.
    return newInstance(
        sessionProvider.get(),
        sessionManagerProvider.get(),
        configRepositoryProvider.get(),
        dashManagerProvider.get());
  }

  public static UnassignDialogViewModelFactory create(
      Provider<DashManager> sessionProvider,
      Provider<DasherStateManager> sessionManagerProvider,
      Provider<GlobalVariableManager> configRepositoryProvider,
      Provider<TaskManager> dashManagerProvider) {
    return new UnassignDialogViewModelFactory(
        sessionProvider, sessionManagerProvider, configRepositoryProvider, dashManagerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no provider involved.
   */
  public static UnassignDialogViewModel newInstance(
      DashManager orderRepository,
      DasherStateManager sessionManager,
      GlobalVariableManager globalVariableManager,
      TaskManager dashManager) {
    return new UnassignDialogViewModel(
        orderRepository, sessionManager, globalVariableManager, dashManager);
  }
}
