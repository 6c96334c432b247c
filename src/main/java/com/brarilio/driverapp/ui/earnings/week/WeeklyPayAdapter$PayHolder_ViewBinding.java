/*
 * Binds WeeklyPayAdapter.PayHolder's row container and its three text fields to views in the item
 * layout, and clears them on unbind. Each lookup fails at once if its id is missing.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class WeeklyPayAdapter$PayHolder_ViewBinding implements Unbinder {
    private WeeklyPayAdapter.PayHolder target;

    public WeeklyPayAdapter$PayHolder_ViewBinding(WeeklyPayAdapter.PayHolder target, View source) {
        this.target = target;

        // The container only has to be some ViewGroup, so the layout can change its root type
        // without any change here.
        target.container = Utils.findRequiredViewAsType(source, R.id.row_container, "field 'container'", ViewGroup.class);
        // These ids are positional (left, right, secondary) rather than named after their content:
        // left_text holds the pay name, right_text holds the amount and secondary_text holds the
        // extra detail.
        target.payName = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'payName'", TextView.class);
        target.payAmount = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'payAmount'", TextView.class);
        target.payExtraDetail = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'payExtraDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        WeeklyPayAdapter.PayHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.container = null;
        target.payName = null;
        target.payAmount = null;
        target.payExtraDetail = null;
    }
}
