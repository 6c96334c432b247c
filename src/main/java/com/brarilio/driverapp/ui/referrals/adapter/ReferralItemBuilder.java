/*
 * Turns program details and the invited referrals into ReferralAdapter rows in display order. The
 * header comes first. If the list is empty a no-invites row follows; otherwise an optional stats
 * row comes next, then one invite row per referral in input order.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails;
import com.brarilio.driverapp.core.models.domain.ReferralData;

import java.util.ArrayList;
import java.util.List;

public class ReferralItemBuilder {
    /**
     * Counts referrals that have a completion time and combines their bonus fields with plus,
     * starting from the first completed one. For example, two completed out of five invites gives
     * a count of 2. When nothing has completed it returns null, so there is no stats row.
     */
    private ReferralItem buildStatsItem(List<ReferralData> invitedReferrals) {
        MonetaryFields earnings = null;
        int completedCount = 0;
        for (ReferralData referralData : invitedReferrals) {
            if (referralData.getCompletedAt() != null) {
                completedCount++;
                if (earnings == null) {
                    earnings = referralData.getReferrerBonusMonetaryFields();
                } else {
                    earnings = earnings.plus(referralData.getReferrerBonusMonetaryFields());
                }
            }
        }
        // Either a nonzero total or at least one completion is enough for a stats row.
        if ((earnings != null && earnings.getUnitAmount() != 0) || completedCount != 0) {
            return new StatsItem(earnings, completedCount);
        }
        return null;
    }

    public List<ReferralItem> buildItems(ReferralProgramDetails referralDetails, List<ReferralData> invitedReferrals) {
        List<ReferralItem> items = new ArrayList<>();
        items.add(new HeaderItem(referralDetails));
        // invitedReferrals must be non-null.
        if (invitedReferrals.isEmpty()) {
            items.add(new NoInvitesItem(referralDetails));
        } else {
            ReferralItem stats = buildStatsItem(invitedReferrals);
            if (stats != null) {
                items.add(stats);
            }
            for (ReferralData referralData : invitedReferrals) {
                items.add(new InviteItem(referralData));
            }
        }
        return items;
    }
}
