/*
 * Gives a BarcodeSummaryActivity its factory for BarcodeSummaryViewModel by assigning the
 * activity's viewModelFactory field directly.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class BarcodeSummaryActivityMembersInjector {
    public static void injectViewModelFactory(BarcodeSummaryActivity instance, ViewModelFactory<BarcodeSummaryViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
