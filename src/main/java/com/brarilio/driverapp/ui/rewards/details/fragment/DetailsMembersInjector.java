/*
 * Sets a RewardsDetailsFragment's viewModelFactory field directly to the given factory, replacing
 * any earlier one.
 */
package com.brarilio.driverapp.ui.rewards.details.fragment;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DetailsMembersInjector {
    public static void injectHolder(RewardsDetailsFragment rewardsDetailsFragment, ViewModelFactory<RewardsDetailsViewModel> holder) {
        rewardsDetailsFragment.viewModelFactory = holder;
    }
}
