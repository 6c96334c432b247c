/*
 * Gives a CheckIDActivity its CheckIdViewModel factory by assigning the activity's
 * viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdActivityMembersInjector {
    public static void injectViewModelFactory(CheckIDActivity instance, ViewModelFactory<CheckIdViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
