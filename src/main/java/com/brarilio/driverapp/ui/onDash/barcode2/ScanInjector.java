/*
 * Writes two view model factories into a ScanBarcodeFragment: one for the parent
 * ShopDeliverViewModel and one for the fragment's own ScanBarcodeViewModel. Each method writes
 * only its own field, so they may run in either order.
 */
package com.brarilio.driverapp.ui.onDash.barcode2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel;

public final class ScanInjector {
  public static void injectParentViewModelFactory(ScanBarcodeFragment instance,
      ViewModelFactory<ShopDeliverViewModel> parentViewModelFactory) {
    instance.parentViewModelFactory = parentViewModelFactory;
  }

  public static void injectDialogFactory(ScanBarcodeFragment instance,
      ViewModelFactory<ScanBarcodeViewModel> dialogFactory) {
    instance.viewModelFactory = dialogFactory;
  }
}
