/*
 * Row item shown in place of the stats and invite rows when the invite list is empty; view type 3.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails;

public class NoInvitesItem implements ReferralItem {
    public ReferralProgramDetails referral;

    public NoInvitesItem(ReferralProgramDetails referral) {
        this.referral = referral;
    }
}
