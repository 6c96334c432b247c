/*
 * A toolbar screen that hosts the early-assign orders fragment, with an up button and a help menu
 * action.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class EarlyAssignOrdersActivity extends AbstractToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EarlyAssignOrdersActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_toolbar_preassign;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar can be absent, so the up arrow and title are set only when it exists.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.preassign_title);
        }

        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.add(R.id.fragment, EarlyAssignOrdersFragment.newInstance());
            fm.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The help item opens a URL built by UrlUtils from a string resource in whatever app
        // handles ACTION_VIEW and consumes the event; other items go to the superclass.
        if (id == R.id.action_self_help) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(UrlUtils.buildUrl(getString(R.string.url_help_doordash_drive))));
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
