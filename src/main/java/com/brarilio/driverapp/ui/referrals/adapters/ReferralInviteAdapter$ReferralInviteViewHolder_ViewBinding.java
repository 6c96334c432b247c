/*
 * Connects the invite row holder's four text views (name, bonus, referee status, invite status) to
 * the views of its row, and sets them back to null on unbind. Each lookup requires the id to exist
 * and be a TextView, so a layout change that drops or retypes one of them fails when the holder is
 * built.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralInviteAdapter$ReferralInviteViewHolder_ViewBinding implements Unbinder {
    private ReferralInviteAdapter.ReferralInviteViewHolder target;

    public ReferralInviteAdapter$ReferralInviteViewHolder_ViewBinding(ReferralInviteAdapter.ReferralInviteViewHolder target, View source) {
        this.target = target;

        target.refereeName = Utils.findRequiredViewAsType(source, R.id.referee_name, "field 'refereeName'", TextView.class);
        target.referralBonus = Utils.findRequiredViewAsType(source, R.id.referral_bonus, "field 'referralBonus'", TextView.class);
        target.refereeStatus = Utils.findRequiredViewAsType(source, R.id.referee_status, "field 'refereeStatus'", TextView.class);
        target.inviteStatus = Utils.findRequiredViewAsType(source, R.id.invite_status, "field 'inviteStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ReferralInviteAdapter.ReferralInviteViewHolder target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refereeName = null;
        target.referralBonus = null;
        target.refereeStatus = null;
        target.inviteStatus = null;
    }
}
