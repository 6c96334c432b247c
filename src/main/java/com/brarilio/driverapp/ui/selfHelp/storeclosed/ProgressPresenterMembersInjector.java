/*
 * Static setter that stores a VerifyStoreClosedViewModel factory in
 * VerifyStoreClosedFragment.viewModelFactory.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ProgressPresenterMembersInjector {
    public static void injectViewModel(VerifyStoreClosedFragment instance, ViewModelFactory<VerifyStoreClosedViewModel> viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
