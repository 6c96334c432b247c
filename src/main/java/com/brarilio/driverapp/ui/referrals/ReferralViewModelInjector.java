/*
 * Assigns a view model factory into a ReferralStatusDetailsFragment's package-private field,
 * storing the value as given.
 */
package com.brarilio.driverapp.ui.referrals;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ReferralViewModelInjector {
    public static void setViewModelFactory(ReferralStatusDetailsFragment instance, ViewModelFactory<ReferralStatusDetailsViewModel> value) {
        instance.viewModelFactory = value;
    }
}
