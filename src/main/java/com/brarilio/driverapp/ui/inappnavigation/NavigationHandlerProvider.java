package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.delivery.MapProviderController;

import k.a.a;

/**
 * Each get() builds a new RepromptViewModel. The controller is fetched on every call.
 */
public final class NavigationHandlerProvider implements a<RepromptViewModel> {
  private final a<MapProviderController> provider;

  public NavigationHandlerProvider(a<MapProviderController> provider) {
    this.provider = provider;
  }

  public static NavigationHandlerProvider create(a<MapProviderController> provider) {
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
