/*
 * Writes a supplied view model factory straight into the fragment's package-visible field, so the
 * fragment can later build its view model from it.
 */
package com.brarilio.driverapp.ui.earnings.insights;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class EarningsInsightsFragmentMembersInjector {
    public static void injectViewModelFactory(
            EarningsInsightsFragment instance,
            ViewModelFactory<EarningsInsightsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
