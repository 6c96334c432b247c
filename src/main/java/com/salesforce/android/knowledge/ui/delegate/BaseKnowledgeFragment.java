package com.salesforce.android.knowledge.ui.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * Hooks a knowledge screen implements. Only createView and bindData are required. The other
 * methods are defaults for subclasses to override.
 */
public abstract class BaseKnowledgeFragment {
    public void onInitialize(@Nullable Bundle initializeBundle) {
        // no-op
    }

    public void onRestore(@Nullable Bundle savedInstance) {
        // no-op
    }

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void bindData();

    /**
     * Returns a color resource id, not a resolved color value.
     */
    @ColorRes
    public int getStatusBarColor() {
        return android.R.color.white;
    }

    /**
     * Null means the screen has no toolbar.
     */
    @Nullable
    public Toolbar getToolbar() {
        return null;
    }

    public boolean isToolbarInverted() {
        return false;
    }

    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        // no-op
    }

    /**
     * False means the item was not handled here.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
