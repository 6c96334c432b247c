/*
 * Sets StartingPointPickerFragment's RecyclerView field from the fragment_container view in the
 * given layout, and clears it on unbind.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class StartingPointPickerFragment_ViewBinding implements Unbinder {
    private StartingPointPickerFragment target;

    public StartingPointPickerFragment_ViewBinding(StartingPointPickerFragment target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StartingPointPickerFragment target = this.target;
        // unbind may run only once; a second call throws, because target is set to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
