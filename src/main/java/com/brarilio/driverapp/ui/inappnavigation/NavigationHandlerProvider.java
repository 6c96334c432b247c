/*
 * Builds a new RepromptViewModel on each get() by pulling a MapProviderController from the wrapped
 * provider and passing it to the constructor. Nothing is cached, so every call asks the controller
 * provider again. create and newHandler are static shortcuts for the same steps.
 */
package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.delivery.MapProviderController;

import javax.inject.Provider;

public final class NavigationHandlerProvider implements Provider<RepromptViewModel> {
  private final Provider<MapProviderController> provider;

  public NavigationHandlerProvider(Provider<MapProviderController> provider) {
    this.provider = provider;
  }

  public static NavigationHandlerProvider create(Provider<MapProviderController> provider) {
    return new NavigationHandlerProvider(provider);
  }

  public static RepromptViewModel newHandler(MapProviderController controller) {
    return new RepromptViewModel(controller);
  }

  @Override
  public RepromptViewModel get() {
    return newHandler(provider.get());
  }
}
