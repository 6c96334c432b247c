/*
 * Hands an InAppNavigationView its view-model factory by assigning the factory directly to the
 * view's field.
 */
package com.brarilio.driverapp.ui.inappnavigation;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class InAppNavigationInjector {
  public static void injectViewState(
      InAppNavigationView view, ViewModelFactory<NavPopupViewModel> viewModelFactory) {
    view.viewModelFactory = viewModelFactory;
  }
}
