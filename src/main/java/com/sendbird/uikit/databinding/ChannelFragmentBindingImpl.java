/*
 * Builds the channel screen binding from an inflated view tree. The static id table gives six
 * views slots 1 to 6 of the seven-slot array that mapBindings fills, with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot into a superclass field. The
 * layout binds no variables, so setVariable() accepts and drops every value and h() only clears
 * dirtyFlags. p() reports true from construction until the first h() run.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class ChannelFragmentBindingImpl extends ChannelFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.chvChannelHeader, 2);
        sViewsWithIds.put(R.id.mrvMessageList, 3);
        sViewsWithIds.put(R.id.statusFrame, 4);
        sViewsWithIds.put(R.id.vgInputBox, 5);
        sViewsWithIds.put(R.id.tvInformation, 6);
    }

    private long dirtyFlags = -1L;

    public ChannelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 is one root slot plus the six ids in sViewsWithIds, so it must grow with
        // that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChannelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: informationText comes
        // from slot 6 and inputBox from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.sendbird.uikit.widgets.AppBarView) bindings[2]
            , (com.sendbird.uikit.widgets.MessageRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sendbird.uikit.widgets.StatusFrameView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.sendbird.uikit.widgets.MessageInputView) bindings[5]
            );
        this.rootLayout.setTag(null);
        z(root);
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
