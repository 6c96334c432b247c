/*
 * Sets a ConfirmBarcodeScannedDialogFragment's viewModelFactory field directly, so that field must
 * stay visible to this package.
 */
package com.brarilio.driverapp.ui.onDash.barcode;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DialogInjector {
    public static void injectHandler(ConfirmBarcodeScannedDialogFragment presenter, ViewModelFactory<ShopBarCodeViewModel> viewModelFactory) {
        presenter.viewModelFactory = viewModelFactory;
    }
}
