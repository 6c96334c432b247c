/*
 * Attaches a barcode row's six views to its BarcodeSummaryAdapter.BarcodeItemViewHolder: the check
 * mark, barcode text, not-scanned label, status menu container, dropdown icon and selected-status
 * text. ButterKnife.bind(this, itemView) in the holder's constructor depends on this class, so
 * each row view passed in must contain all six ids. unbind nulls the same six fields.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class BarcodeSummaryAdapter$BarcodeItemViewHolder_ViewBinding implements Unbinder {
    private BarcodeSummaryAdapter.BarcodeItemViewHolder target;

    public BarcodeSummaryAdapter$BarcodeItemViewHolder_ViewBinding(BarcodeSummaryAdapter.BarcodeItemViewHolder target, View source) {
        this.target = target;

        // Lookups fail with an exception naming the field when an id is missing or the view type
        // differs.
        target.checkMark = Utils.findRequiredViewAsType(source, R.id.iv_check_mark, "field 'checkMark'", ImageView.class);
        target.barcodeString = Utils.findRequiredViewAsType(source, R.id.tv_barcode_string, "field 'barcodeString'", TextView.class);
        target.barcodeNotScanned = Utils.findRequiredViewAsType(source, R.id.tv_barcode_not_scanned, "field 'barcodeNotScanned'", TextView.class);
        target.statusMenu = Utils.findRequiredViewAsType(source, R.id.barcode_status_menu, "field 'statusMenu'", LinearLayout.class);
        target.dropdownIcon = Utils.findRequiredViewAsType(source, R.id.status_menu_dropdown, "field 'dropdownIcon'", ImageView.class);
        target.selectedStatus = Utils.findRequiredViewAsType(source, R.id.status_menu_selection, "field 'selectedStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        BarcodeSummaryAdapter.BarcodeItemViewHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkMark = null;
        target.barcodeString = null;
        target.barcodeNotScanned = null;
        target.statusMenu = null;
        target.dropdownIcon = null;
        target.selectedStatus = null;
    }
}
