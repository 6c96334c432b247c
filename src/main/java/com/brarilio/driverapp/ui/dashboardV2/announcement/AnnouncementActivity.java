/*
 * Hosts the announcement list screen. It gives the toolbar an up button drawn as a close label,
 * sets the title, and places a new AnnouncementFragment in the R.id.fragment container.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.WordDrawable;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class AnnouncementActivity extends AbstractToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(new WordDrawable(actionBar.getThemedContext(), R.string.close));
        setTitle(R.string.title_activity_announcement);

        // replace runs on every onCreate, including recreation, so a fragment the manager restored
        // is swapped for a new instance.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, AnnouncementFragment.newInstance());
        fragmentTransaction.commit();
    }
}
