/*
 * Stores a view model factory on a ChallengeProgressFragment by writing its field directly,
 * overwriting any earlier value.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengeprogress;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ProgressPresenterInjector {
    public static void injectListener(ChallengeProgressFragment instance, ViewModelFactory<ChallengeProgressViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
