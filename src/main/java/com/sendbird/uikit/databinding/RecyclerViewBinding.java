/*
 * Wraps a layout whose root is itself a ThemeableRecyclerView: with no id map, mapBindings fills
 * only slot 0, which becomes the base recyclerView field. setVariable routes the
 * BindingVariables.item id to setItem with a cast to e0, while invalidateAll and executeBindings
 * set and clear the pending flag.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.android.e0;
import com.sendbird.uikit.BindingVariables;
import com.sendbird.uikit.widgets.ThemeableRecyclerView;

public class RecyclerViewBinding extends BaseRecyclerViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means no child views are looked up, which is why the count passed to
     * mapBindings is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public RecyclerViewBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is handled; a value of the wrong type makes the cast throw
        // ClassCastException, and any other id returns false so the caller knows nothing was set.
        if (BindingVariables.item == variableId) {
            setItem((e0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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

    private RecyclerViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ThemeableRecyclerView) bindings[0]);
        // The root is the recycler view itself, so its tag is the one cleared before setRootTag
        // registers this binding.
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setItem(e0 item) {
    }
}
