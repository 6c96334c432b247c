/*
 * Wires a link preview layout into OgTagBaseBinding's fields. mapBindings collects 9 slots of root
 * by the ids below, and the private constructor passes slots 1 to 8 to the parent. It keeps the
 * ConstraintLayout root from slot 0 itself, attaches the binding to root and marks it dirty. No
 * variables exist, so a binding pass only clears the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class OgTagViewBinding extends OgTagBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids take slots 1 to 8; with the root in slot 0, mapBindings is asked for 9 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.ivOgImage, 1);
        viewsWithIds.put(R.id.ivOgImageOveray, 2);
        viewsWithIds.put(R.id.phOgTop, 3);
        viewsWithIds.put(R.id.tvOgTitle, 4);
        viewsWithIds.put(R.id.tvOgDescription, 5);
        viewsWithIds.put(R.id.tvOgUrl, 6);
        viewsWithIds.put(R.id.phOgBottom, 7);
        viewsWithIds.put(R.id.contentBarrier, 8);
    }

    /**
     * -1L marks the binding pending from construction until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OgTagViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private OgTagViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists description before title, so slot 5 (tvOgDescription) is passed before
        // slot 4 (tvOgTitle), and slot 8, the barrier, comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Placeholder) bindings[3]
            , (androidx.constraintlayout.widget.Placeholder) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root from slot 0 is kept here because the parent takes no root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches the binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; when it runs, executeBindings clears the 0x1 flag set just above.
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
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, so hasPendingBindings returns false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
