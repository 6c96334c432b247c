package com.salesforce.android.knowledge.ui.delegate;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * Hooks a knowledge screen implements besides the fragment's own. saveState and restoreState keep
 * the screen's state in its navigation stack entry while the screen is replaced by the next one.
 */
public abstract class BaseKnowledgeFragment extends Fragment {
    public void onInitialize(@Nullable Bundle initializeBundle) {
        // no-op
    }

    public void onRestore(@Nullable Bundle savedInstance) {
        // no-op
    }

    public void saveState(Bundle state) {
        onSaveInstanceState(state);
    }

    public void restoreState(Bundle state) {
        onRestoreInstanceState(state);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // no-op
    }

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

    /**
     * True where the toolbar's navigation button leads up.
     */
    public boolean isNavigationEnabled() {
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
