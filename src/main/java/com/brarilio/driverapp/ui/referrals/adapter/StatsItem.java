/*
 * Summary row with the combined bonus and the count of completed referrals. ReferralItemBuilder
 * builds it and StatsViewHolder draws it as view type 1.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import com.brarilio.driverapp.core.models.domain.MonetaryFields;

public class StatsItem implements ReferralItem {
    public MonetaryFields earnings;
    public int completedCount;

    public StatsItem(MonetaryFields earnings, int completedCount) {
        this.earnings = earnings;
        this.completedCount = completedCount;
    }

}
