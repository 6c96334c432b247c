/*
 * Row item holding the program details for the top header row; ReferralAdapter gives it view type
 * 0.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails;

public class HeaderItem implements ReferralItem {
    public ReferralProgramDetails referral;

    public HeaderItem(ReferralProgramDetails referral) {
        this.referral = referral;
    }
}
