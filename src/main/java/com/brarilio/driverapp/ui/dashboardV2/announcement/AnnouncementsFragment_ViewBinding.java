/*
 * Sets AnnouncementsFragment's RecyclerView field from the fragment_container view in the given
 * layout, and clears it on unbind. findRequiredViewAsType throws if that view is missing or has
 * another type.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class AnnouncementsFragment_ViewBinding implements Unbinder {
    private AnnouncementsFragment target;

    public AnnouncementsFragment_ViewBinding(AnnouncementsFragment target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnnouncementsFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
