/*
 * Binds the checkbox and the title, description and quantity TextViews of one DeliveryItemHolder
 * row from its view, and clears those four fields on unbind.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public final class DeliveryItemHolder_ViewBinding implements Unbinder {
    private DeliveryItemHolder target;

    public DeliveryItemHolder_ViewBinding(DeliveryItemHolder target, View source) {
        this.target = target;

        // Field names and resource ids differ here: itemNameTextView comes from item_title and
        // itemDescriptionTextView from item_description, so renaming either side must keep this
        // mapping.
        target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", CheckBox.class);
        target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemNameTextView'", TextView.class);
        target.itemDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescriptionTextView'", TextView.class);
        target.itemQuantityTextView = Utils.findRequiredViewAsType(source, R.id.item_quantity, "field 'itemQuantityTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryItemHolder target = this.target;
        // A repeated unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemCheckBox = null;
        target.itemNameTextView = null;
        target.itemDescriptionTextView = null;
        target.itemQuantityTextView = null;
    }
}
