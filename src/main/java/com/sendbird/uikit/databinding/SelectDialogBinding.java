/*
 * Wires a dialog layout into BaseDialogBinding's twelve view fields. mapBindings collects the root
 * and eleven id'd views into a 12-slot array, and the private constructor passes them to the
 * parent by position, attaches the binding to root and marks it dirty. There are no variables, so
 * a binding pass only clears the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class SelectDialogBinding extends BaseDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven ids take slots 1 to 11; with the root in slot 0, mapBindings is asked for 12 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.sbTopPanel, 1);
        viewsWithIds.put(R.id.tvDialogTitle, 2);
        viewsWithIds.put(R.id.sbContentViewPanel, 3);
        viewsWithIds.put(R.id.sbContentPanel, 4);
        viewsWithIds.put(R.id.tvDialogMessage, 5);
        viewsWithIds.put(R.id.etInputText, 6);
        viewsWithIds.put(R.id.rvSelectView, 7);
        viewsWithIds.put(R.id.sbButtonPanel, 8);
        viewsWithIds.put(R.id.btNegative, 9);
        viewsWithIds.put(R.id.btNeutral, 10);
        viewsWithIds.put(R.id.btPositive, 11);
    }

    /**
     * -1L sets every bit, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public SelectDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private SelectDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 10 and 11 become the negative, neutral and positive buttons, slot 0 becomes
        // rootPanel, and slots 5 and 2 become the message and title texts. The buttons and texts
        // are all TextView, and slots 4, 3 and 1 are all FrameLayout, so a wrong slot here
        // compiles but attaches the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // rootPanel holds slot 0, the root; its plain tag is cleared before setRootTag attaches
        // the binding to root.
        this.rootPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; executeBindings then clears the flag.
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
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only marks the binding clean; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
