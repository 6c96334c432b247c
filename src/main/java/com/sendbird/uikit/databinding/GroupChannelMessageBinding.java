/*
 * Binds a layout whose only view is a MyUserMessageView to three variables, a message, a channel
 * and a handler, and passes all three to GroupChannelMessageView.b whenever any of them or the
 * whole binding is dirty. Each setter stores its value, sets its own flag bit, notifies property
 * listeners under its BR id and requests a rebind. executeBindings then takes and clears the flags
 * under the lock. The bits are 0x1 for the message, 0x2 for the channel, 0x4 for the handler and
 * 0x8 for a full refresh.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupChannelMessageBinding extends GroupChannelMessageBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public GroupChannelMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GroupChannelMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.MyUserMessageView) bindings[0]
            );
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is a bit that no setter uses, so a full refresh stays separate from the
            // variables but still falls inside the 0xf mask.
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
            setChannel((com.sendbird.android.l0) variable);
        }
        else if (com.sendbird.uikit.BR.e == variableId) {
            setHandler((com.sendbird.uikit.h.d) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(com.sendbird.android.l0 Channel) {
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
        com.sendbird.android.l0 channel = mChannel;
        // handler
        com.sendbird.uikit.h.d handler = mHandler;

        // Example: calling setMessage and then setHandler before a rebind leaves the flags at 0x1
        // | 0x4 = 0x5, and 0x5 & 0xf is nonzero, so one call passes all three current values,
        // including the unchanged channel. Only flags of 0 skip the call.
        if ((dirtyFlags & 0xfL) != 0) {
            com.sendbird.uikit.widgets.GroupChannelMessageView.b(this.messageView, message, channel, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
