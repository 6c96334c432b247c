/*
 * Row item for one invited referral; ReferralAdapter gives it view type 2.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import com.brarilio.driverapp.core.models.domain.ReferralData;

public class InviteItem implements ReferralItem {
    public ReferralData invite;

    public InviteItem(ReferralData invite) {
        this.invite = invite;
    }
}
