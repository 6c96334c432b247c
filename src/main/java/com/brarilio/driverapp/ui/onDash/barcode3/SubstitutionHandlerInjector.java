/*
 * Assigns a ScanBarcodeViewModel factory to the viewModelFactory field of an
 * ItemSkuNotSupportedSheet, replacing any value that field already holds.
 */
package com.brarilio.driverapp.ui.onDash.barcode3;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel;

public final class SubstitutionHandlerInjector {
  public static void injectViewModelFactory(ItemSkuNotSupportedSheet instance,
      ViewModelFactory<ScanBarcodeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
