/*
 * Gives a BarcodeScanActivity its factory for BarcodeScanViewModel by writing it straight into the
 * activity's viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class BarcodeScanActivityMembersInjector {
    public static void injectViewModelFactory(BarcodeScanActivity instance, ViewModelFactory<BarcodeScanViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
