/*
 * Renders one h_2 message into the OpenChannelAdminMessageView that makes up the whole layout.
 * setMessage() stores the message and raises bit 0x1 in dirtyFlags under the object's lock. p()
 * reports whether any bit is pending. h() takes and clears the bits in one locked step, then calls
 * drawMessage when bit 0x1 or 0x2 was set.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.BR;

public class AdminMessageBindingImpl extends AdminMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings fills only slot 0, the root view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.sendbird.uikit.widgets.OpenChannelAdminMessageView adminMessageView;

    // bit 0x1: message changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public AdminMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdminMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.adminMessageView = (com.sendbird.uikit.widgets.OpenChannelAdminMessageView) bindings[0];
        this.adminMessageView.setTag(null);
        z(root);
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which does no harm because h() treats 0x1 and
            // 0x2 alike.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.message is accepted; other ids return false and change nothing, and a value that
        // is not an h_2 throws ClassCastException.
        if (BR.message == variableId) {
            setMessage((com.sendbird.android.h_2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(com.sendbird.android.h_2 Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(BR.message);
        super.w();
    }

    @Override
    protected void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sendbird.android.h_2 message = this.message;
        // Example: after setMessage, 0x1 & 0x3 = 0x1, so the view redraws; the initial -1L and the
        // 0x2 from invalidateBindings() also match.
        if ((dirtyFlags & 0x3L) != 0) {
            com.sendbird.uikit.widgets.OpenChannelAdminMessageView.drawMessage(this.adminMessageView, message);
        }
    }
}
