/*
 * Wires a member list item layout into the view fields of MemberListItemBinding and tracks whether
 * a rebind is pending. The public constructor has ViewDataBinding.mapBindings collect the views of
 * root into a 6-slot array, placed by the ids in viewsWithIds. The private constructor casts each
 * slot into a parent field, attaches the binding to root and marks it dirty. The binding has no
 * variables, so a binding pass only clears the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class ChannelMemberItemBinding extends MemberListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at 1
     * and the 6 passed to mapBindings is the highest slot plus one.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.ivMemberCover, 1);
        viewsWithIds.put(R.id.vgMemberCoverOveray, 2);
        viewsWithIds.put(R.id.tvNickname, 3);
        viewsWithIds.put(R.id.tvDescription, 4);
        viewsWithIds.put(R.id.ivAction, 5);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ChannelMemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ChannelMemberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must line up with MemberListItemBinding's parameter order; for example, slot 5
        // (ivAction) becomes actionButton and slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.sendbird.uikit.widgets.ChannelCoverView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id and stores nothing, so a caller can't tell an unknown variable id
     * from a handled one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Touches no view; clearing the flag makes hasPendingBindings false until invalidateAll
        // sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
