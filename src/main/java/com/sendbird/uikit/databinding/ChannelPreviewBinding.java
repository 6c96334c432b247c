/*
 * Binds a layout whose only view is a ChannelPreview widget to one variable, the channel, and
 * pushes that channel into the widget whenever it or the whole binding is dirty. setVariable
 * routes the id BR.a to setChannel, which stores the value, sets bit 0x1, notifies property
 * listeners and requests a rebind. executeBindings later takes and clears the flags under the lock
 * and passes the widget and channel to ChannelPreview.a.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelPreviewBinding extends ChannelPreviewBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings records only the root, which fills the single slot of the
        // one-element array.
        sViewsWithIds = null;
    }

    public ChannelPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChannelPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.ChannelPreview) bindings[0]
            );
        this.channelPreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh, separate from the channel's bit 0x1, so the widget is
            // updated even before any channel is set.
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
        if (com.sendbird.uikit.BR.a == variableId) {
            setChannel((com.sendbird.android.l0) variable);
        }
        else {
            // Any other id leaves state untouched and reports false, so the caller knows the
            // variable does not belong to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(com.sendbird.android.l0 Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sendbird.uikit.BR.a);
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
        // channel
        com.sendbird.android.l0 channel = mChannel;

        // Mask 0x3 covers both bits: after setChannel alone the flags are 0x1, after invalidateAll
        // they are 0x2, and either gives a nonzero result, so the widget is updated; flags of 0
        // skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            com.sendbird.uikit.widgets.ChannelPreview.a(this.channelPreview, channel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
