/*
 * Stores the given ScanBarcodeViewModel factory in a BarcodeNotRecognizedDialog's viewModelFactory
 * field, without checking or calling the factory.
 */
package com.brarilio.driverapp.ui.onDash.barcode3;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel;

public final class SubstitutionInjector {
  public static void injectViewModelFactory(BarcodeNotRecognizedDialog instance,
      ViewModelFactory<ScanBarcodeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
