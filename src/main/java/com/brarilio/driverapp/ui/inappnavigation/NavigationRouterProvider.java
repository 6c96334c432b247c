package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.delivery.MapProviderController;

import k.a.a;

/**
 * Each get() builds a new InAppNavSwitchWarningViewModel from a freshly resolved controller.
 */
public final class NavigationRouterProvider implements a<InAppNavSwitchWarningViewModel> {
  private final a<MapProviderController> provider;

  public NavigationRouterProvider(a<MapProviderController> provider) {
    this.provider = provider;
  }

  public static NavigationRouterProvider create(a<MapProviderController> provider) {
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
