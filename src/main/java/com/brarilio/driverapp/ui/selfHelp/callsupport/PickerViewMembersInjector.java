/*
 * Static setter that stores a CallSupportDialogViewModel factory in
 * CallSupportDialog.viewModelFactory.
 */
package com.brarilio.driverapp.ui.selfHelp.callsupport;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PickerViewMembersInjector {
    public static void injectViewModel(CallSupportDialog instance, ViewModelFactory<CallSupportDialogViewModel> viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
