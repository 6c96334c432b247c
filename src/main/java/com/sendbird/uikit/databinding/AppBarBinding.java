/*
 * Binds the app bar layout's views to typed fields. mapBindings walks the inflated hierarchy once
 * and puts each view whose id is listed in sViewsWithIds at that id's index in an array, with the
 * root at index 0. The private constructor then hands those array slots to BaseAppBarBinding by
 * position. The dirty flag only records whether a binding pass is pending, because executeBindings
 * has nothing to evaluate and just clears it.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.widgets.ChannelCoverView;

public class AppBarBinding extends BaseAppBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; indices 1 to 12 must stay unique and
     * below the count of 13 passed to mapBindings, which reserves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 (all bits set), so a fresh binding reports pending work until its first
     * executeBindings; invalidateAll then sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ccvProfileView, 1);
        sViewsWithIds.put(R.id.titlePanel, 2);
        sViewsWithIds.put(R.id.tvAppBarTitle, 3);
        sViewsWithIds.put(R.id.tvAppBarDesc, 4);
        sViewsWithIds.put(R.id.emptyLeft, 5);
        sViewsWithIds.put(R.id.flLeftPanel, 6);
        sViewsWithIds.put(R.id.ibtnLeft, 7);
        sViewsWithIds.put(R.id.btnLeft, 8);
        sViewsWithIds.put(R.id.flRightPanel, 9);
        sViewsWithIds.put(R.id.ibtnRight, 10);
        sViewsWithIds.put(R.id.btnRight, 11);
        sViewsWithIds.put(R.id.elevationView, 12);
    }

    public AppBarBinding(DataBindingComponent component, View view) {
        // The count 13 is the 12 mapped ids plus the root.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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

    private AppBarBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow BaseAppBarBinding's parameter order, not index order: slot 8 (btnLeft)
        // becomes leftButton and slot 3 (tvAppBarTitle) becomes titleText, so reordering either
        // side mismatches views or breaks the casts.
        super(component, view, 0, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (ChannelCoverView) bindings[1], (View) bindings[12], (View) bindings[5]
                , (FrameLayout) bindings[6], (FrameLayout) bindings[9], (AppCompatImageButton) bindings[7], (AppCompatImageButton) bindings[10], (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it; setRootTag then stores this binding
        // on the root view so DataBindingUtil.getBinding can find it, and invalidateAll runs last
        // so a first binding pass is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is answered with true and the value is discarded.
        return true;
    }
}
