package com.salesforce.android.knowledge.ui.base;

import com.salesforce.android.knowledge.ui.navigation.Presenter;

/**
 * Communicate user actions on the {@link androidx.appcompat.widget.Toolbar} to the presenter.
 */
public interface ToolbarListener<T> extends Presenter<T> {

    /**
     * The user clicked on the 'search' icon in the toolbar.
     */
    void onSearchClicked();

    /**
     * The user clicked on the 'back' arrow, or the 'home' icon.
     */
    void onNavigateUp();
}
