/*
 * Gives a ScanIdFragment its CheckIdViewModel factory by assigning its viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdScreenMembersInjector {
    public static void injectViewModelFactory(ScanIdFragment instance, ViewModelFactory<CheckIdViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
