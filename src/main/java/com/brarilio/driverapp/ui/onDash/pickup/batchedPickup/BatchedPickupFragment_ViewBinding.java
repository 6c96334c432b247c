/*
 * Assigns the required RecyclerView with id recyclerview from the fragment's inflated view to
 * BatchedPickupFragment.recyclerView, and nulls it on unbind. The lookup throws if the view is
 * missing, and a second unbind throws IllegalStateException.
 */
package com.brarilio.driverapp.ui.onDash.pickup.batchedPickup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class BatchedPickupFragment_ViewBinding implements Unbinder {
    private BatchedPickupFragment target;

    public BatchedPickupFragment_ViewBinding(BatchedPickupFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BatchedPickupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
