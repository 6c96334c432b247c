/*
 * Creates the concrete binding for the admin message layout. Its one view is found by id into a
 * two-slot array and passed to the parent. The layout has no variables, so only a dirty flag is
 * kept: it is set at construction with a rebind request, and cleared when executeBindings runs.
 */
package com.brarilio.android.ddchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public class MessageAdminItemBindingImpl extends MessageAdminItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.admin_message_text, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MessageAdminItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots are the root plus one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MessageAdminItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, already checked by the mapper, is cleared before setRootTag is called.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Replaces the flag with 1 rather than adding to it, so earlier bits are dropped.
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
        // Returns true for any id while storing nothing.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
