/*
 * Assigns the header view's three TextView fields from the source view and clears them in unbind.
 * A missing id or a view of another class throws during construction.
 */
package com.brarilio.driverapp.ui.earnings.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DashSummaryHeaderView_ViewBinding implements Unbinder {
    private DashSummaryHeaderView target;

    public DashSummaryHeaderView_ViewBinding(DashSummaryHeaderView target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
        target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DashSummaryHeaderView target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, any setter called on the header view would dereference null.
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.detailTextView = null;
    }
}
