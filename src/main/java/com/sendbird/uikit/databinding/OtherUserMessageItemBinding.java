/*
 * Wires an item layout for other users' text messages into OpenChannelOgtagMessageBaseBinding's
 * nine view parameters. mapBindings fills a 10-slot array from the ids below, and the private
 * constructor passes slots 1 to 9 to the parent. It keeps the ConstraintLayout root from slot 0
 * privately, attaches the binding to root and marks it dirty. With no variables, a binding pass
 * only clears the flag.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class OtherUserMessageItemBinding extends OpenChannelOgtagMessageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Nine ids take slots 1 to 9; slot 0 is the root, so mapBindings is asked for 10 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.contentPanel, 2);
        viewsWithIds.put(R.id.ivProfileView, 3);
        viewsWithIds.put(R.id.tvNickname, 4);
        viewsWithIds.put(R.id.tvSentAt, 5);
        viewsWithIds.put(R.id.tvMessage, 6);
        viewsWithIds.put(R.id.ogTag, 7);
        viewsWithIds.put(R.id.brBottom, 8);
        viewsWithIds.put(R.id.ivStatus, 9);
    }

    /**
     * All bits set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OtherUserMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private OtherUserMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: slot 8 (brBottom) first, then contentPanel slot
        // 2, guideline slot 1, and on to nickname slot 4 and sent-at slot 5. The last two are both
        // AppCompatTextView, so swapping them compiles but swaps the nickname and timestamp views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.sendbird.uikit.widgets.MyMessageStatusView) bindings[9]
            , (com.sendbird.uikit.widgets.OpenChannelOgtagView) bindings[7]
            , (com.sendbird.uikit.widgets.AutoLinkTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root from slot 0 is kept here; none of the arguments above is the root.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
