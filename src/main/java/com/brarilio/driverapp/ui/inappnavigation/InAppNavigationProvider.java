/*
 * Builds a new NavPopupViewModel on each get() by pulling a MapProviderController from the wrapped
 * provider and passing it to the constructor. Nothing is cached, so every call asks the controller
 * provider again. create and newPresenter are static shortcuts for the same steps.
 */
package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.delivery.MapProviderController;

import javax.inject.Provider;

public final class InAppNavigationProvider implements Provider<NavPopupViewModel> {
  private final Provider<MapProviderController> provider;

  public InAppNavigationProvider(Provider<MapProviderController> provider) {
    this.provider = provider;
  }

  public static InAppNavigationProvider create(Provider<MapProviderController> provider) {
    return new InAppNavigationProvider(provider);
  }

  public static NavPopupViewModel newPresenter(MapProviderController controller) {
    return new NavPopupViewModel(controller);
  }

  @Override
  public NavPopupViewModel get() {
    return newPresenter(provider.get());
  }
}
