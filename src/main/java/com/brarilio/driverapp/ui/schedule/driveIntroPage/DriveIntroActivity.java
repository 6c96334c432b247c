/*
 * Screen that hosts DriveIntroFragment under the toolbar activity, adding up navigation and the
 * intro title; createIntent builds the explicit Intent that opens it.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class DriveIntroActivity extends AbstractToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are skipped in that case.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.drive_intro_screen_title);
        }

        showFragment(DriveIntroFragment.newInstance());
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, DriveIntroActivity.class);
    }
}
