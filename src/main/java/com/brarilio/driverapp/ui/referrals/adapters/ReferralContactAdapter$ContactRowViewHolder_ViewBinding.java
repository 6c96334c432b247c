/*
 * Connects one contact row holder's four widgets to the views of its row: the constructor finds
 * each view by id and stores it in the holder, and unbind clears them again.
 */
package com.brarilio.driverapp.ui.referrals.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReferralContactAdapter$ContactRowViewHolder_ViewBinding implements Unbinder {
    private ReferralContactAdapter.ContactRowViewHolder target;

    /**
     * Each lookup requires the view to exist and to have the given class, so a row layout without
     * one of these ids, or with another widget type, fails here when the holder is built.
     */
    public ReferralContactAdapter$ContactRowViewHolder_ViewBinding(ReferralContactAdapter.ContactRowViewHolder target, View source) {
        this.target = target;

        target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ReferralContactAdapter.ContactRowViewHolder target = this.target;
        // Clearing the target before the fields makes a second unbind throw instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.letter = null;
        target.picture = null;
        target.name = null;
        target.checkBox = null;
    }
}
