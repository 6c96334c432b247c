/*
 * Sets the view model factory on a ChallengeEarningsFragment by assigning its field directly,
 * overwriting any earlier value.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class EarningsDetailsPresenterInjector {
    public static void injectListener(ChallengeEarningsFragment instance, ViewModelFactory<ChallengeEarningsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
