/*
 * Writes the supplied AccountDetailsViewModel factory directly into AccountDetailsFragment's
 * viewModelFactory field, unchecked.
 */
package com.brarilio.driverapp.ui.account;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class AccountFragmentInjector {
    public static void injectViewModelFactory(AccountDetailsFragment instance,
            ViewModelFactory<AccountDetailsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
