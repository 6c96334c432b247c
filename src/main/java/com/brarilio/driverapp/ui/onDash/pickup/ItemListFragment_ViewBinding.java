/*
 * Finds the required RecyclerView with id recyclerview in an ItemListFragment's view and assigns
 * it to the fragment's field. unbind clears that field, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ItemListFragment_ViewBinding implements Unbinder {
    private ItemListFragment target;

    public ItemListFragment_ViewBinding(ItemListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ItemListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
