/*
 * Assigns the view model factory, item builder and share helper into a landing fragment's
 * package-private fields, with one static setter per field, storing each value as given.
 */
package com.brarilio.driverapp.ui.referrals;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.referrals.adapter.ReferralItemBuilder;

public final class ReferralLandingFragmentInjector {
    public static void setViewModelFactory(ReferralLandingFragment instance, ViewModelFactory<ReferralViewModel> value) {
        instance.viewModelFactory = value;
    }

    public static void setDetailsSource(ReferralLandingFragment instance, ReferralItemBuilder value) {
        instance.detailsSource = value;
    }

    public static void setShareHelper(ReferralLandingFragment instance, ReferralShareHelper value) {
        instance.shareHelper = value;
    }
}
