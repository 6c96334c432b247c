/*
 * Binds a layout whose sole view is a TimelineMessageView to one variable, the message. The base
 * constructor receives no views here; this class keeps the view in its own private field, cast
 * from slot 0 of a one-slot array. setMessage sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings takes and clears them under the lock and, if either bit was set, passes the view
 * and message to TimelineMessageView.b.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TimelineMessageBinding extends TimelineMessageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final com.sendbird.uikit.widgets.TimelineMessageView messageView;

    public TimelineMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimelineMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so the root view must be a TimelineMessageView or this cast
        // throws ClassCastException.
        this.messageView = (com.sendbird.uikit.widgets.TimelineMessageView) bindings[0];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies outside the message's bit, so a full refresh and a new message can be
            // told apart, yet both fall inside executeBindings' 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        if (com.sendbird.uikit.BR.d == variableId) {
            setMessage((com.sendbird.android.o_2) variable);
        }
        else {
            // Only BR.d is accepted; any other id reports false and leaves the message and flags
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(com.sendbird.android.o_2 Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sendbird.uikit.BR.d);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        com.sendbird.android.o_2 message = mMessage;

        // After setMessage alone the flags are 0x1, after invalidateAll they are 0x2, and 0x3
        // catches both, so the view is refreshed in either case and skipped only when both bits
        // are clear.
        if ((dirtyFlags & 0x3L) != 0) {
            com.sendbird.uikit.widgets.TimelineMessageView.b(this.messageView, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
