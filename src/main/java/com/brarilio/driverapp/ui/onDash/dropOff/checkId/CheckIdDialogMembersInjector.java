/*
 * Sets the two view-model factories a DasherIdScanWarningFragment holds. The CheckIdViewModel
 * factory goes into parentViewModelFactory, and the DasherSelfIdScanWarningViewModel factory goes
 * into viewModelFactory.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdDialogMembersInjector {
    public static void injectViewModelFactory(DasherIdScanWarningFragment instance, ViewModelFactory<CheckIdViewModel> parentViewModelFactory) {
        instance.parentViewModelFactory = parentViewModelFactory;
    }

    public static void injectStateFactory(DasherIdScanWarningFragment instance, ViewModelFactory<DasherSelfIdScanWarningViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
