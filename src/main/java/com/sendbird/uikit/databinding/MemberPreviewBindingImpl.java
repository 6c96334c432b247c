/*
 * Binds the member preview layout, whose root view is itself the MemberPreview. With no id table,
 * mapBindings fills one slot, index 0, and the constructor casts it into the superclass field.
 * Nothing is bound to variables, so setVariable() returns true and discards its input. h() only
 * resets dirtyFlags, after which p() returns false.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MemberPreviewBindingImpl extends MemberPreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view besides the root needs a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public MemberPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MemberPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.MemberPreview) bindings[0]
            );
        this.memberPreview.setTag(null);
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
