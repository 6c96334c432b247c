/*
 * Writes the supplied EditAccountViewModel factory straight into the fragment's viewModelFactory
 * field, without checks.
 */
package com.brarilio.driverapp.ui.account;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AccountDetailsFragmentInjector {
    public static void injectViewModelFactory(EditAccountDetailsFragment instance,
            ViewModelFactory<EditAccountViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
