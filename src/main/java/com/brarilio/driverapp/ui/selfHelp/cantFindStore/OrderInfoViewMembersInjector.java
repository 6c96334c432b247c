/*
 * Static setter that stores a CallTheStoreViewModel factory in
 * CallTheStoreDialogFragment.viewModelFactory.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class OrderInfoViewMembersInjector {
    public static void injectViewModel(CallTheStoreDialogFragment instance, ViewModelFactory<CallTheStoreViewModel> viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
