/*
 * Wires a LaunchStep from a PreferenceStore, a RemoteConfigHelper, a GlobalVariableManager and a
 * PrerequisiteChecker. The constructor keeps four providers, and get() resolves each one once per
 * call before createInstance builds the step.
 */
package com.brarilio.driverapp.launch.di;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.launch.PrerequisiteChecker;
import com.brarilio.driverapp.util.PreferenceStore;

import javax.inject.Provider;

public final class LaunchPresenterDependenciesFactory implements Provider<LaunchStep> {
  private final Provider<PreferenceStore> userProvider;

  private final Provider<RemoteConfigHelper> dealerProvider;

  private final Provider<GlobalVariableManager> cartProvider;

  /**
   * Any Provider of PrerequisiteChecker fits here, including LaunchRouterFactory. Each get() on
   * that factory makes a new checker, so with it every LaunchStep would hold its own checker.
   */
  private final Provider<PrerequisiteChecker> routerProvider;

  public LaunchPresenterDependenciesFactory(Provider<PreferenceStore> userProvider,
      Provider<RemoteConfigHelper> dealerProvider, Provider<GlobalVariableManager> cartProvider,
      Provider<PrerequisiteChecker> routerProvider) {
    this.userProvider = userProvider;
    this.dealerProvider = dealerProvider;
    this.cartProvider = cartProvider;
    this.routerProvider = routerProvider;
  }

  public static LaunchPresenterDependenciesFactory create(Provider<PreferenceStore> userProvider,
      Provider<RemoteConfigHelper> dealerProvider, Provider<GlobalVariableManager> cartProvider,
      Provider<PrerequisiteChecker> routerProvider) {
    return new LaunchPresenterDependenciesFactory(userProvider, dealerProvider, cartProvider, routerProvider);
  }

  public static LaunchStep createInstance(PreferenceStore user, RemoteConfigHelper dealer,
      GlobalVariableManager cart, PrerequisiteChecker router) {
    return new LaunchStep(user, dealer, cart, router);
  }

  @Override
  public LaunchStep get() {
    // Resolution runs left to right. If the PrerequisiteChecker provider fails, the other three
    // have already been called.
    return createInstance(userProvider.get(), dealerProvider.get(), cartProvider.get(), routerProvider.get());
  }
}
