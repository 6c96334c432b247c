/*
 * Creates the concrete binding for the message-self-item layout. Three view ids map to slots 1 to
 * 3, and slot 0 holds the root. The constructor casts the slots into the parent's handles. A dirty
 * flag is set at construction and cleared by executeBindings, and hasPendingBindings reads it.
 */
package com.brarilio.android.ddchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public class MessageSelfItemBindingImpl extends MessageSelfItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The failed-status layout takes slot 3, after the two text views.
        sViewsWithIds.put(R.id.message_self_message, 1);
        sViewsWithIds.put(R.id.message_self_seenat, 2);
        sViewsWithIds.put(R.id.message_self_failed_status, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MessageSelfItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageSelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the LinearLayout first, so slot 3 goes ahead of slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, which the mapper already matched, is cleared before setRootTag is
        // called.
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
        // Any variableId is accepted with a true result, and nothing is stored.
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
