/*
 * Gives a CheckIdIntroFragment its CheckIdViewModel factory by assigning its viewModelFactory
 * field.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckIdStepMembersInjector {
    public static void injectViewModelFactory(CheckIdIntroFragment instance, ViewModelFactory<CheckIdViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
