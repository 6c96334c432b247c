/*
 * Creates the channel type menu binding. mapBindings collects the title and the group, super group
 * and broadcast views into an 11-slot array, and the private constructor passes them to
 * BaseChannelTypeMenuBinding by position. The dirty flag only tracks whether a binding pass is
 * pending, since executeBindings just resets it.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class ChannelTypeMenuBinding extends BaseChannelTypeMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 10 map to array slots; slot 0 is the root, hence the count of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.vgGroup, 2);
        sViewsWithIds.put(R.id.ivIconGroup, 3);
        sViewsWithIds.put(R.id.tvMenuGroupChat, 4);
        sViewsWithIds.put(R.id.vgSuperGroup, 5);
        sViewsWithIds.put(R.id.ivIconSuperGroup, 6);
        sViewsWithIds.put(R.id.tvMenuSuperGroupChat, 7);
        sViewsWithIds.put(R.id.vgBroadcast, 8);
        sViewsWithIds.put(R.id.ivIconBroadcast, 9);
        sViewsWithIds.put(R.id.tvMenuBroadcastChant, 10);
    }

    public ChannelTypeMenuBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private ChannelTypeMenuBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the base class's order, not by index: slot 9 (ivIconBroadcast) comes
        // first as iconBroadcast, and slot 0 fills rootLayout.
        super(component, view, 0, (ImageView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[0], (TextView) bindings[10]
                , (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[2], (LinearLayout) bindings[5]);
        // rootLayout is the base field that super has already set from slot 0, so it can be used
        // right away; clearing its tag and calling setRootTag tie the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
