/*
 * Binds the header view and recycler fields of DashDynamicPayDeliveriesFragment from its layout
 * and clears them in unbind. Each lookup throws if the id is missing or the view has another
 * class.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.earnings.common.view.DashSummaryHeaderView;

public class DashDynamicPayDeliveriesFragment_ViewBinding implements Unbinder {
    private DashDynamicPayDeliveriesFragment target;

    public DashDynamicPayDeliveriesFragment_ViewBinding(DashDynamicPayDeliveriesFragment target, View source) {
        this.target = target;

        // The view at this id must be a DashSummaryHeaderView, or the typed lookup throws.
        target.dashSummaryHeaderView = Utils.findRequiredViewAsType(source, R.id.dash_summary_header_view, "field 'dashSummaryHeaderView'", DashSummaryHeaderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_pay_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DashDynamicPayDeliveriesFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dashSummaryHeaderView = null;
        target.recyclerView = null;
    }
}
