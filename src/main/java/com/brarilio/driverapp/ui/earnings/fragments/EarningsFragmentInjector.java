/*
 * Sets the fragment's package-private view model factory field directly, the field onCreate
 * otherwise fills by injection.
 */
package com.brarilio.driverapp.ui.earnings.fragments;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class EarningsFragmentInjector {

    public static void injectViewModelFactory(
        EarningsFragment fragment,
        ViewModelFactory<EarningsViewModel> viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
