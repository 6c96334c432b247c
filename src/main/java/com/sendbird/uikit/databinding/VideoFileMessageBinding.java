/*
 * Binds a MyVideoFileMessageView root to three variables, a j0, an l0 and a MessageHandler, and
 * redraws it through GroupChannelMessageView.drawMessage. Each setter stores its value in the
 * inherited field, sets its own dirty bit (1, 2 or 4), notifies observers and requests a rebind,
 * while invalidateAll uses bit 8. executeBindings takes and clears the bits under the lock, then
 * draws with the three current values whenever any bit was set.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.android.j0;
import com.sendbird.android.l0;
import com.sendbird.uikit.BindingVariables;
import com.sendbird.uikit.handlers.MessageHandler;
import com.sendbird.uikit.widgets.GroupChannelMessageView;
import com.sendbird.uikit.widgets.MyVideoFileMessageView;

public class VideoFileMessageBinding extends BaseVideoMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings yields only the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final MyVideoFileMessageView messageView;

    public VideoFileMessageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on BindingVariables ids; a value of the wrong type makes its cast throw
        // ClassCastException, and an unknown id returns false without changing any state.
        if (BindingVariables.message == variableId) {
            setMessage((j0) variable);
        } else if (BindingVariables.channel == variableId) {
            setChannel((l0) variable);
        } else if (BindingVariables.handler != variableId) {
            return false;
        } else {
            setHandler((MessageHandler) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: bit 8 alone passes the mask of 15 in
            // executeBindings, so a full redraw follows.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setChannel(l0 ChannelViewModel) {
        this.channel = ChannelViewModel;
        synchronized (this) {
            // Bits are ORed in under the same lock executeBindings uses to read and reset the
            // flags.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.channel);
        super.requestRebind();
    }

    public void setMessage(j0 message) {
        this.message = message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.message);
        super.requestRebind();
    }

    public void setHandler(MessageHandler MessageHandler) {
        this.handler = MessageHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing inside one lock means any bit a setter adds after this
            // point is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the flags are 8, and setMessage makes them 9; here 9 & 15 =
        // 9, so drawMessage runs with the stored message together with whatever channel and
        // handler are currently set.
        j0 message = this.message;
        l0 channel = this.channel;
        MessageHandler handler = this.handler;
        // redraw when any of the bound variables changed
        if ((dirtyFlags & 15) != 0) {
            GroupChannelMessageView.drawMessage(this.messageView, message, channel, handler);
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

    private VideoFileMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.messageView = (MyVideoFileMessageView) bindings[0];
        // The root is the message view itself; its tag is cleared and this binding is registered
        // on it before invalidateAll schedules the first draw.
        this.messageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
