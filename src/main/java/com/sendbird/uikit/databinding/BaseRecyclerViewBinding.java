/*
 * Exposes one ThemeableRecyclerView as a public final field, set once from the view a subclass
 * passes to the constructor.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.ThemeableRecyclerView;

public abstract class BaseRecyclerViewBinding extends ViewDataBinding {
    public final ThemeableRecyclerView recyclerView;

    protected BaseRecyclerViewBinding(Object obj, View view, int i, ThemeableRecyclerView themeableRecyclerView) {
        super(obj, view, i);
        this.recyclerView = themeableRecyclerView;
    }
}
