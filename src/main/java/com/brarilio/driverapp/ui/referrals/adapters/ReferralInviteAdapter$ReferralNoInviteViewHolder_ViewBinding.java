/*
 * Connects the no-invite row holder's one description text view to its row and clears it on
 * unbind. A missing id, or a view that is not a TextView, fails when the holder is built, and a
 * second unbind throws.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralInviteAdapter$ReferralNoInviteViewHolder_ViewBinding implements Unbinder {
    private ReferralInviteAdapter.ReferralNoInviteViewHolder target;

    public ReferralInviteAdapter$ReferralNoInviteViewHolder_ViewBinding(ReferralInviteAdapter.ReferralNoInviteViewHolder target, View source) {
        this.target = target;

        target.referralDescription = Utils.findRequiredViewAsType(source, R.id.referral_description, "field 'referralDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ReferralInviteAdapter.ReferralNoInviteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralDescription = null;
    }
}
