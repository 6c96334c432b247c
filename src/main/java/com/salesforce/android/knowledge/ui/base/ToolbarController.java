/*
 * A fragment base class that drives the toolbar. setHomeIcon swaps the navigation drawable between
 * a home icon and a back arrow, and inflateMenu adds the knowledge menu. onMenuItemSelected sends
 * search and home/up taps to the ToolbarListener supplied at construction.
 */
package com.salesforce.android.knowledge.ui.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;

/**
 * Delegate to the provided {@link ToolbarListener} to communicate user events.
 */
public abstract class ToolbarController extends BaseKnowledgeFragment implements HomeIconListener {

    private final ToolbarListener actionListener;

    protected ToolbarController(ToolbarListener listener) {
        actionListener = listener;
    }

    @Override
    public void setHomeIcon(boolean enabled) {
        Toolbar toolbar = getToolbar();
        if (enabled) {
            toolbar.setNavigationIcon(R.drawable.knowledge_ic_home);
        } else {
            toolbar.setNavigationIcon(R.drawable.knowledge_ic_nav_back_icon);
        }
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.knowledge_menu, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returns true only for the search item and android.R.id.home, which marks the event as
        // consumed. Any other id returns false, so other handlers may still process it.
        int id = item.getItemId();

        if ((id == R.id.knowledge_action_search)) {
            actionListener.onSearchClicked();
            return true;
        } else if (id == android.R.id.home) {
            actionListener.onNavigateUp();
            return true;
        }

        return false;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }
}
