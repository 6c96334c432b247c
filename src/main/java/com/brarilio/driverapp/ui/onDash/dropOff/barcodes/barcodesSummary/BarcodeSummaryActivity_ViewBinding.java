/*
 * Binds BarcodeSummaryActivity's toolbar, summary text, item list, reminder text and bottom button
 * to views found by id in the given layout. unbind nulls those five fields so the activity no
 * longer holds the views.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class BarcodeSummaryActivity_ViewBinding implements Unbinder {
    private BarcodeSummaryActivity target;

    public BarcodeSummaryActivity_ViewBinding(BarcodeSummaryActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another type, stops binding with an
        // exception that quotes the field name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.summaryText = Utils.findRequiredViewAsType(source, R.id.tv_scan_barcodes_summary, "field 'summaryText'", TextView.class);
        target.barcodeItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_packages_to_scan, "field 'barcodeItemsRecyclerView'", RecyclerView.class);
        target.reminderText = Utils.findRequiredViewAsType(source, R.id.tv_scanning_reminder, "field 'reminderText'", TextView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.btn_start_scanning, "field 'bottomButton'", Button.class);
    }

    @Override
    public void unbind() {
        BarcodeSummaryActivity target = this.target;
        // target also serves as a bound flag; once it is cleared, further unbind calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.summaryText = null;
        target.barcodeItemsRecyclerView = null;
        target.reminderText = null;
        target.bottomButton = null;
    }
}
