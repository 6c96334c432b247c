/*
 * Looks up a BatchedPickupHolder's customer name, item count, check image and pickup button views
 * by id in the row view and stores them in the holder's fields; unbind clears all four. Each
 * lookup is required and type-checked, so the row layout must provide customer_name, num_items,
 * check_image and pickup_button.
 */
package com.brarilio.driverapp.ui.onDash.pickup.batchedPickup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class BatchedPickupHolder_ViewBinding implements Unbinder {
    private BatchedPickupHolder target;

    public BatchedPickupHolder_ViewBinding(BatchedPickupHolder target, View source) {
        this.target = target;

        target.customerNameView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameView'", TextView.class);
        target.numItemsView = Utils.findRequiredViewAsType(source, R.id.num_items, "field 'numItemsView'", TextView.class);
        target.checkImageView = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImageView'", ImageView.class);
        target.pickupButton = Utils.findRequiredViewAsType(source, R.id.pickup_button, "field 'pickupButton'", Button.class);
    }

    @Override
    public void unbind() {
        BatchedPickupHolder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerNameView = null;
        target.numItemsView = null;
        target.checkImageView = null;
        target.pickupButton = null;
    }
}
