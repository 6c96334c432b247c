/*
 * Sets a ConfirmNoCameraDialog's viewModelFactory field to a PickItemSubstitutionsViewModel
 * factory by direct assignment, which needs that field to be accessible from this package.
 */
package com.brarilio.driverapp.ui.onDash.barcode3;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel;

public final class SubstitutionViewInjector {
  public static void injectViewModelFactory(ConfirmNoCameraDialog instance,
      ViewModelFactory<PickItemSubstitutionsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
