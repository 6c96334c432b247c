/*
 * Connects ExtendDashDialog's three view fields to views in a given layout and later disconnects
 * them. The constructor looks each view up by id and type and fails with an exception quoting the
 * field name if a view is missing or of the wrong kind.
 */
package com.brarilio.driverapp.ui.onDash.common.extendDashDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ExtendDashDialog_ViewBinding implements Unbinder {
    private ExtendDashDialog target;

    public ExtendDashDialog_ViewBinding(ExtendDashDialog target, View source) {
        this.target = target;

        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionText'", TextView.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExtendDashDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw.
        this.target = null;

        target.descriptionText = null;
        target.timePicker = null;
        target.progressBar = null;
    }
}
