/*
 * Stores a view model factory on a CelebrationsFragment by writing its field directly, replacing
 * any earlier value.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenge.celebration;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class SummaryPresenterInjector {
    public static void injectListener(CelebrationsFragment instance, ViewModelFactory<CelebrationsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
