/*
 * Connects the referral header holder's title, description and four share buttons to the views of
 * its row, and clears them again on unbind. The four buttons are plain View lookups, so any view
 * type is accepted for them, while title and description must be TextViews. A missing id fails
 * when the holder is built.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralInviteAdapter$ReferralHeaderViewHolder_ViewBinding implements Unbinder {
    private ReferralInviteAdapter.ReferralHeaderViewHolder target;

    public ReferralInviteAdapter$ReferralHeaderViewHolder_ViewBinding(ReferralInviteAdapter.ReferralHeaderViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.referral_offer_title, "field 'title'", TextView.class);
        target.referralOfferDescription = Utils.findRequiredViewAsType(source, R.id.referral_offer_description, "field 'referralOfferDescription'", TextView.class);
        target.emailIcon = Utils.findRequiredView(source, R.id.email_container, "field 'emailIcon'");
        target.facebookIcon = Utils.findRequiredView(source, R.id.facebook_container, "field 'facebookIcon'");
        target.twitterIcon = Utils.findRequiredView(source, R.id.twitter_container, "field 'twitterIcon'");
        target.messengerIcon = Utils.findRequiredView(source, R.id.messenger_container, "field 'messengerIcon'");
    }

    @Override
    public void unbind() {
        ReferralInviteAdapter.ReferralHeaderViewHolder target = this.target;
        // Clearing the target before the fields makes a second unbind throw rather than do
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.referralOfferDescription = null;
        target.emailIcon = null;
        target.facebookIcon = null;
        target.twitterIcon = null;
        target.messengerIcon = null;
    }
}
