/*
 * Binds an image or file message view to three variables, message, channel and handler, and
 * redraws the view when any of them changes. Each setter stores its value in MessageBaseBinding's
 * field, sets its own dirty bit, notifies property observers and requests a rebind.
 * executeBindings takes and clears the bits under the lock and, when any bit was set, passes the
 * view and all three values to GroupChannelMessageView.drawMessage. setVariable sends BR ids to
 * the matching setter.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.BR;
import com.sendbird.uikit.handlers.MessageHandler;
import com.sendbird.uikit.widgets.GroupChannelMessageView;

public class OtherImageFileMessageBinding extends MessageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table: mapBindings is asked for a single slot, and only slot 0, the root message view,
     * is filled.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;

    /**
     * Bits: 0x1 message, 0x2 channel, 0x4 handler, 0x8 full invalidation; the initial -1L sets all
     * of them.
     */
    private long mDirtyFlags = -1L;
    // views
    private final com.sendbird.uikit.widgets.OtherImageFileMessageView messageView;

    public OtherImageFileMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private OtherImageFileMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.messageView = (com.sendbird.uikit.widgets.OtherImageFileMessageView) bindings[0];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set by no setter, yet it lies inside the 0xf mask, so the next pass
                // redraws with the current values even when no variable changed.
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
        // Returns false for an id it doesn't know so the caller can tell the variable was not
        // taken; a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
            if (BR.message == variableId) {
                setMessage((com.sendbird.android.j0) variable);
            }
            else if (BR.channel == variableId) {
                setChannel((com.sendbird.android.l0) variable);
            }
            else if (BR.handler == variableId) {
                setHandler((MessageHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The field is written outside the lock and the flag inside it; for example, setMessage then
     * setChannel before a pass leaves flags 0x3 and one redraw covers both.
     */
    public void setMessage(com.sendbird.android.j0 Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the message property before the rebind is requested.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setChannel(com.sendbird.android.l0 Channel) {
        this.channel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }
    public void setHandler(MessageHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during the
        // draw sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals after the lock is released, so a concurrent setter can
        // change a value between the flag snapshot and this read.
        com.sendbird.android.j0 message = this.message;
        com.sendbird.android.l0 channel = this.channel;
        MessageHandler handler = this.handler;
        // Any of the four bits triggers a redraw with all three current values; for example, flags
        // 0x4 (only the handler set) still pass the message and channel, which may be null if
        // never set.
        if ((dirtyFlags & 0xfL) != 0) {
            GroupChannelMessageView.drawMessage(this.messageView, message, channel, handler);
        }
    }
}
