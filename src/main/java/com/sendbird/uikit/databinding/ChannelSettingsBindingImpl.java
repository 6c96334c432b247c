/*
 * Builds a settings-menu binding from an inflated view tree. A header bar and four menu items take
 * slots 1 to 5 of the six-slot array from mapBindings, and the root LinearLayout takes slot 0. No
 * variables are bound: setVariable() returns true without storing anything and
 * invalidateBindings() sets dirtyFlags to 0x1. p() reports whether a flag is pending, and h() just
 * clears it.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class ChannelSettingsBindingImpl extends ChannelSettingsMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.abSettingsHeader, 1);
        sViewsWithIds.put(R.id.operatorsItem, 2);
        sViewsWithIds.put(R.id.mutedMembersItem, 3);
        sViewsWithIds.put(R.id.bannedMembersItem, 4);
        sViewsWithIds.put(R.id.freezeChannelItem, 5);
    }

    private long dirtyFlags = -1L;

    public ChannelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root plus the five ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChannelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four menu items come from slots 4, 5, 3 and 2, which are the bannedMembersItem,
        // freezeChannelItem, mutedMembersItem and operatorsItem ids, to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.AppBarView) bindings[1]
            , (com.sendbird.uikit.widgets.SingleMenuItemView) bindings[4]
            , (com.sendbird.uikit.widgets.SingleMenuItemView) bindings[5]
            , (com.sendbird.uikit.widgets.SingleMenuItemView) bindings[3]
            , (com.sendbird.uikit.widgets.SingleMenuItemView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.contentPanel.setTag(null);
        z(root);
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        w();
    }

    @Override
    public boolean p() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
