/*
 * Binds a layout whose sole view is an OpenChannelUserMessageView to a message, a channel of type
 * f1 and a handler, and hands all three to OpenChannelMessageView.b whenever any of them has
 * changed or the binding was invalidated. The setters record a flag bit each (0x1 message, 0x2
 * channel, 0x4 handler), notify listeners under their BR ids and request a rebind, while
 * invalidateAll uses 0x8. executeBindings swaps the flags to 0 under the lock and then reads the
 * three fields.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OpenChannelMessageBinding extends OpenChannelMessageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public OpenChannelMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OpenChannelMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.OpenChannelUserMessageView) bindings[0]
            );
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call here replaces the all-ones start value with 0x8, so the first
            // rebind runs the view update even if no variable has been set.
            mDirtyFlags = 0x8L;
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
        else if (com.sendbird.uikit.BR.a == variableId) {
            setChannel((com.sendbird.android.f1) variable);
        }
        else if (com.sendbird.uikit.BR.e == variableId) {
            setHandler((com.sendbird.uikit.h.d) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the channel's bit 0x2 is set; the other variables' bits are left as they were, so
     * earlier changes that are still pending are kept.
     */
    public void setChannel(com.sendbird.android.f1 Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sendbird.uikit.BR.a);
        super.requestRebind();
    }
    public void setMessage(com.sendbird.android.o_2 Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sendbird.uikit.BR.d);
        super.requestRebind();
    }
    public void setHandler(com.sendbird.uikit.h.d Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.sendbird.uikit.BR.e);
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
        // channel
        com.sendbird.android.f1 channel = mChannel;
        // handler
        com.sendbird.uikit.h.d handler = mHandler;

        // Example: after only setChannel the flags are 0x2, and 0x2 & 0xf is nonzero, so the
        // message and handler are passed again along with the new channel; a rebind with no bits
        // set does nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            com.sendbird.uikit.widgets.OpenChannelMessageView.b(this.messageView, message, channel, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
