/*
 * Gives an EnterIdDetailsFragment its CheckIdViewModel factory through its viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdSheetMembersInjector {
    public static void injectViewModelFactory(EnterIdDetailsFragment instance, ViewModelFactory<CheckIdViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
