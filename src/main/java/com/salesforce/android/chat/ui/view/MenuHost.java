package com.salesforce.android.chat.ui.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Implemented by views that add options menu items and react when one is selected.
 */
public interface MenuHost {

    /**
     * A menu host must implement this method to add any menu items to the options menu.
     */
    boolean createOptionsMenu(Menu menu, MenuInflater inflater);

    /**
     * If the user presses the items in the overflow, this method allows the host
     * to respond to that event.
     */
    boolean onMenuItemSelected(MenuItem item);

    void setupToolbar(Toolbar toolbar);
}
