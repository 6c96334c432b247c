/*
 * Gives an AlcoholScanInstructionsBottomSheet its factory for AlcoholScanViewModel via the
 * viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdFragmentMembersInjector {
    public static void injectViewModelFactory(AlcoholScanInstructionsBottomSheet instance, ViewModelFactory<AlcoholScanViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
