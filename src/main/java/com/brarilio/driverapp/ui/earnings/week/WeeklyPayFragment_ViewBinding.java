/*
 * Binds WeeklyPayFragment's summary header and its pay list to views found in source, and clears
 * both on unbind. Each lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.earnings.common.view.DashSummaryHeaderView;

public class WeeklyPayFragment_ViewBinding implements Unbinder {
    private WeeklyPayFragment target;

    public WeeklyPayFragment_ViewBinding(WeeklyPayFragment target, View source) {
        this.target = target;

        // Requires the view to be a DashSummaryHeaderView, so swapping in a different view type
        // under this id fails binding.
        target.dashSummaryHeaderView = Utils.findRequiredViewAsType(source, R.id.dash_summary_header_view, "field 'dashSummaryHeaderView'", DashSummaryHeaderView.class);
        target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeeklyPayFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dashSummaryHeaderView = null;
        // After this, the fragment's fields are null until a new binding is created.
        target.payRecyclerView = null;
    }
}
