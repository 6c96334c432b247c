/*
 * Fills PayDataDetailDialog's icon field and four text fields from a layout and clears them again
 * in unbind, with target serving as the bound flag.
 */
package com.brarilio.driverapp.ui.earnings.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

/**
 * Binds five PayDataDetailDialog fields from the given source view. Every id is required.
 */
public class PayDataDetailDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind.
     */
    private PayDataDetailDialog target;

    public PayDataDetailDialog_ViewBinding(PayDataDetailDialog target, View source) {
        this.target = target;

        target.payIcon = Utils.findRequiredViewAsType(source, R.id.pay_icon, "field 'payIcon'", ImageView.class);
        target.payDate = Utils.findRequiredViewAsType(source, R.id.pay_date, "field 'payDate'", TextView.class);
        target.payDateDetails = Utils.findRequiredViewAsType(source, R.id.pay_date_details, "field 'payDateDetails'", TextView.class);
        target.payEarnings = Utils.findRequiredViewAsType(source, R.id.pay_earnings, "field 'payEarnings'", TextView.class);
        // The field is named payDescription but binds the pay_detailed_description id; the quoted
        // text names the field only for error messages.
        target.payDescription = Utils.findRequiredViewAsType(source, R.id.pay_detailed_description, "field 'payDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        PayDataDetailDialog target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, the dialog's five fields are null.
        target.payIcon = null;
        target.payDate = null;
        target.payDateDetails = null;
        target.payEarnings = null;
        target.payDescription = null;
    }
}
