/*
 * Creates the concrete binding for the inbox row. A table gives each of nine view ids a slot from
 * 1 to 9. mapBindings fills a ten-slot array with the root in slot 0, and the constructor casts
 * those slots into the parent's handles. A dirty flag is the only state: it is set at construction
 * and cleared by executeBindings.
 */
package com.brarilio.android.ddchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public class InboxItemBindingImpl extends InboxItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide where each view sits in the bindings array, independent of the
        // parent's parameter order.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMemberCount, 2);
        sViewsWithIds.put(R.id.ivPushEnabledIcon, 3);
        sViewsWithIds.put(R.id.tvUpdatedAt, 4);
        sViewsWithIds.put(R.id.tvLastMessage, 5);
        sViewsWithIds.put(R.id.tvOrderStatus, 6);
        sViewsWithIds.put(R.id.tvUnreadCount, 7);
        sViewsWithIds.put(R.id.brBottom, 8);
        sViewsWithIds.put(R.id.ivChannelCover, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InboxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root plus nine ids, and the count must stay above the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.tvTitle is slot 1, so bindings[1] is passed as the tvTitle argument,
        // seventh in the list. R.id.ivChannelCover is slot 9 but goes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.sendbird.uikit.widgets.ChannelCoverView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, already matched by the mapper, is cleared before setRootTag is called on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variableId and returns true without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing is bound; only the pending state is cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, then markDirty in the constructor lowers the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
