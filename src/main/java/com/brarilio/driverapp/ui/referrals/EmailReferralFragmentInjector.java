/*
 * Assigns the view model factory and the contact source into an email referral fragment's
 * package-private fields, with one static setter per field.
 */
package com.brarilio.driverapp.ui.referrals;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.referrals.adapter.ContactLoader;

public final class EmailReferralFragmentInjector {
    public static void setViewModelFactory(EmailReferralFragment instance, ViewModelFactory<ReferralViewModel> value) {
        instance.viewModelFactory = value;
    }

    public static void setContactSource(EmailReferralFragment instance, ContactLoader value) {
        instance.contactSource = value;
    }
}
