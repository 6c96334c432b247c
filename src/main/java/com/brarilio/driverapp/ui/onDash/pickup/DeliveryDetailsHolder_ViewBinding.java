/*
 * Wires five TextViews of a DeliveryDetailsHolder (pickup time, customer name, item count, total
 * value and the no-items message) from the row view into the holder's fields, and releases them on
 * unbind. Each lookup is required, so a layout lacking any of these ids makes construction throw
 * rather than leave a field null.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public final class DeliveryDetailsHolder_ViewBinding implements Unbinder {
    private DeliveryDetailsHolder target;

    public DeliveryDetailsHolder_ViewBinding(DeliveryDetailsHolder target, View source) {
        this.target = target;

        target.pickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'pickupTimeTextView'", TextView.class);
        target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'customerNameTextView'", TextView.class);
        target.itemCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'itemCountTextView'", TextView.class);
        target.totalValueTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'totalValueTextView'", TextView.class);
        target.noItemsMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_items_message, "field 'noItemsMessageTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryDetailsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's own reference before the fields marks it as cleared, so the guard
        // above rejects any repeated unbind with IllegalStateException.
        this.target = null;

        target.pickupTimeTextView = null;
        target.customerNameTextView = null;
        target.itemCountTextView = null;
        target.totalValueTextView = null;
        target.noItemsMessageTextView = null;
    }
}
