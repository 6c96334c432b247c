/*
 * Assigns the given ViewModelFactory to the fragment's viewModelFactory field. It must run before
 * the fragment reads that field.
 */
package com.brarilio.driverapp.ui.referrals.celebrations;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PresenterInjector {
    public static void injectPresenter(CongratsFragment congratsFragment, ViewModelFactory<CongratsViewModel> viewModelFactory) {
        congratsFragment.viewModelFactory = viewModelFactory;
    }
}
