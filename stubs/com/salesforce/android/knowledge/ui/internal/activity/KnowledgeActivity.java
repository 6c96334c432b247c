// Stand-in for the customer-service SDK's knowledge screen (not served): the activity that the knowledge
// UI opens. It shows the top screen of the session's navigation stack, gives that screen the toolbar
// and its menu, and hands Back to the session.
package com.salesforce.android.knowledge.ui.internal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.knowledge.ui.delegate.BaseKnowledgeFragment;
import com.salesforce.android.knowledge.ui.navigation.ScreenHolder;

public class KnowledgeActivity extends AppCompatActivity {
    private final int containerId = View.generateViewId();
    private KnowledgeContext knowledgeContext;
    private ScreenHolder current;

    public static void start(Context context) {
        Intent intent = new Intent(context, KnowledgeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screens are built again from the session's navigation stack, so the fragment manager
        // restores none of them.
        super.onCreate(null);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
    }

    /** The session hands itself over on each resume; the first time, the top screen is shown. */
    public void setKnowledgeContext(KnowledgeContext context) {
        boolean first = knowledgeContext == null;
        knowledgeContext = context;
        if (first) {
            showCurrentScreen();
        }
    }

    /** The screen that leaves keeps its state (its scroll position) in its stack entry first. */
    public void showCurrentScreen() {
        ScreenHolder next = knowledgeContext == null ? null : knowledgeContext.getNavigator().getCurrentScreen(this);
        if (next == null) {
            return;
        }
        if (current != null) {
            current.save();
        }
        current = next;
        BaseKnowledgeFragment screen = next.getScreen();
        getSupportFragmentManager().beginTransaction().replace(containerId, screen).commitNowAllowingStateLoss();
        next.restore();
        setSupportActionBar(screen.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(screen.isNavigationEnabled());
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, screen.getStatusBarColor()));
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (current != null) {
            current.getScreen().inflateMenu(menu, getMenuInflater());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (current != null && current.getScreen().onMenuItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (knowledgeContext != null) {
            knowledgeContext.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
