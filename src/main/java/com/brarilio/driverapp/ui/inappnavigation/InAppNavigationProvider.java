package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.delivery.MapProviderController;

import k.a.a;

/**
 * Each get() builds a new NavPopupViewModel from whatever the controller provider returns at that
 * moment.
 */
public final class InAppNavigationProvider implements a<NavPopupViewModel> {
  private final a<MapProviderController> provider;

  public InAppNavigationProvider(a<MapProviderController> provider) {
    this.provider = provider;
  }

  public static InAppNavigationProvider create(a<MapProviderController> provider) {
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
