/*
 * Wires an item layout for the user's own text messages into the ten view parameters of
 * MyUserMessageBaseBinding. mapBindings fills a 10-slot array from the ids below, and the private
 * constructor passes the slots on, clears the tag on bodyLayout, attaches the binding to root and
 * marks it dirty. The binding has no variables, so a binding pass only clears the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class MyUserMessageItemBinding extends MyUserMessageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 9; slot 0 is the root, so mapBindings is asked for 10 slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.brBottom, 1);
        viewsWithIds.put(R.id.ivStatus, 2);
        viewsWithIds.put(R.id.tvSentAt, 3);
        viewsWithIds.put(R.id.contentPanel, 4);
        viewsWithIds.put(R.id.ogtagBackground, 5);
        viewsWithIds.put(R.id.emojiReactionListBackground, 6);
        viewsWithIds.put(R.id.tvMessage, 7);
        viewsWithIds.put(R.id.ovOgtag, 8);
        viewsWithIds.put(R.id.rvEmojiReactionList, 9);
    }

    /**
     * Every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MyUserMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private MyUserMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slot numbers: slot 4 (contentPanel) is
        // the second argument and root slot 0 the seventh. Two ConstraintLayouts (slots 4 and 0)
        // and two plain Views (slots 6 and 5) share types, so swapping them compiles but misplaces
        // the views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (com.sendbird.uikit.widgets.MyMessageStatusView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sendbird.uikit.widgets.EmojiReactionListView) bindings[9]
            , (com.sendbird.uikit.widgets.AutoLinkTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // bodyLayout is a field set by the parent constructor; its plain tag is cleared before
        // setRootTag attaches the binding to root.
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass, which then runs executeBindings.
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
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to a view here; the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
