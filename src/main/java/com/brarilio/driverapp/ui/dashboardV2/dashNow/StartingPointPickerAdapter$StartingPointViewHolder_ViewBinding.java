/*
 * Assigns the container ViewGroup and name TextView of a
 * StartingPointPickerAdapter$StartingPointViewHolder from the row's view when constructed, and
 * nulls them on unbind.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class StartingPointPickerAdapter$StartingPointViewHolder_ViewBinding implements Unbinder {
    private StartingPointPickerAdapter$StartingPointViewHolder target;

    public StartingPointPickerAdapter$StartingPointViewHolder_ViewBinding(StartingPointPickerAdapter$StartingPointViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or has the wrong view type, so the row
        // layout must hold both starting_point_container and starting_point_name.
        target.startingPointContainer = Utils.findRequiredViewAsType(source, R.id.starting_point_container, "field 'startingPointContainer'", ViewGroup.class);
        target.startingPointName = Utils.findRequiredViewAsType(source, R.id.starting_point_name, "field 'startingPointName'", TextView.class);
    }

    @Override
    public void unbind() {
        StartingPointPickerAdapter$StartingPointViewHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startingPointContainer = null;
        target.startingPointName = null;
    }
}
