/*
 * Finds the two views DashNowFragment uses in the given layout and stores them in its fields: the
 * timeslots_container RecyclerView and the starting_point_name TextView. unbind nulls both fields
 * and the target.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DashNowFragment_ViewBinding implements Unbinder {
    private DashNowFragment target;

    public DashNowFragment_ViewBinding(DashNowFragment target, View source) {
        this.target = target;

        target.dashNowRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeslots_container, "field 'dashNowRecyclerView'", RecyclerView.class);
        target.startingPointName = Utils.findRequiredViewAsType(source, R.id.starting_point_name, "field 'startingPointName'", TextView.class);
    }

    @Override
    public void unbind() {
        DashNowFragment target = this.target;
        // Calling unbind again throws IllegalStateException, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dashNowRecyclerView = null;
        target.startingPointName = null;
    }
}
