/*
 * Builds a new InAppNavSwitchWarningViewModel on each get() by pulling a MapProviderController
 * from the wrapped provider and passing it to the constructor. Nothing is cached, so every call
 * asks the controller provider again. create and newRouter are static shortcuts for these same
 * steps.
 */
package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.delivery.MapProviderController;

import javax.inject.Provider;

public final class NavigationRouterProvider implements Provider<InAppNavSwitchWarningViewModel> {
  private final Provider<MapProviderController> provider;

  public NavigationRouterProvider(Provider<MapProviderController> provider) {
    this.provider = provider;
  }

  public static NavigationRouterProvider create(Provider<MapProviderController> provider) {
    return new NavigationRouterProvider(provider);
  }

  public static InAppNavSwitchWarningViewModel newRouter(MapProviderController controller) {
    return new InAppNavSwitchWarningViewModel(controller);
  }

  @Override
  public InAppNavSwitchWarningViewModel get() {
    return newRouter(provider.get());
  }
}
