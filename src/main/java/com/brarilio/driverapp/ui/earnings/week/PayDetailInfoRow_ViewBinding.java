/*
 * Links PayDetailInfoRow's three annotated fields to views found in source when constructed, and
 * nulls them again on unbind. Only the first unbind call is accepted.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class PayDetailInfoRow_ViewBinding implements Unbinder {
    private PayDetailInfoRow target;

    public PayDetailInfoRow_ViewBinding(PayDetailInfoRow target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a TextView; the quoted field name goes
        // into that error message.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
        target.valueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueView'", TextView.class);
        target.iconView = Utils.findRequiredView(source, R.id.icon, "field 'iconView'");
    }

    @Override
    public void unbind() {
        PayDetailInfoRow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.labelView = null;
        target.valueView = null;
        target.iconView = null;
    }
}
