/*
 * Connects the stats row holder's text view and info icon to its row and clears them on unbind.
 * The icon is a plain View lookup, so any view type is accepted for it, while the stats view must
 * be a TextView. A second unbind throws because the target is already null.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralInviteAdapter$ReferralStatsViewHolder_ViewBinding implements Unbinder {
    private ReferralInviteAdapter.ReferralStatsViewHolder target;

    public ReferralInviteAdapter$ReferralStatsViewHolder_ViewBinding(ReferralInviteAdapter.ReferralStatsViewHolder target, View source) {
        this.target = target;

        target.statsView = Utils.findRequiredViewAsType(source, R.id.stats, "field 'statsView'", TextView.class);
        target.infoIcon = Utils.findRequiredView(source, R.id.info_icon, "field 'infoIcon'");
    }

    @Override
    public void unbind() {
        ReferralInviteAdapter.ReferralStatsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statsView = null;
        target.infoIcon = null;
    }
}
