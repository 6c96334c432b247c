/*
 * Sets a ScanBarcodeSheet's viewModelFactory field to a PickItemSubstitutionsViewModel factory by
 * direct assignment, so the field must be accessible from this package.
 */
package com.brarilio.driverapp.ui.onDash.barcode3;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel;

public final class SubstitutionListenerInjector {
  public static void injectViewModelFactory(ScanBarcodeSheet instance,
      ViewModelFactory<PickItemSubstitutionsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
