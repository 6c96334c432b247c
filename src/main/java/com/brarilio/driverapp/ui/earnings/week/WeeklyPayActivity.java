/*
 * Hosts the weekly pay screen. On create it reads the month index, week index and ballot-pay flag
 * from the launching intent and shows a WeeklyPayFragment built from them. If any of those three
 * extras is missing, it shows an error dialog whose button finishes the activity. In both cases it
 * sets up the action bar with an up arrow and an empty title.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class WeeklyPayActivity extends AbstractToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null
                && extras.containsKey("pay-month-index-key")
                && extras.containsKey("pay-week-index-key")
                && extras.containsKey("bundle_ballot_pay_enabled")) {

            int monthIndex = extras.getInt("pay-month-index-key");
            int weekIndex = extras.getInt("pay-week-index-key");
            boolean enableBallotPayExperience = extras.getBoolean("bundle_ballot_pay_enabled");
            // The push flag is not checked above; Bundle.getBoolean returns false when the key is
            // absent.
            boolean pushTriggered = extras.getBoolean("push_triggered");
            showFragment(WeeklyPayFragment.newInstance(monthIndex, weekIndex, enableBallotPayExperience, pushTriggered));

        } else {
            showErrorDialog(getString(R.string.payments_week_retrieve_weekly_pay_data_error), (dialog, which) -> finish());
        }

        // Runs on both the success path and the error path. The title starts empty so that the
        // fragment can set the week dates itself.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A null intent or one without extras is logged and dropped: super is not called and the
        // activity keeps its old intent.
        if (intent == null || intent.getExtras() == null) {
            Logger.logError(new IllegalStateException("new intent received is invalid"));
            return;
        }
        super.onNewIntent(intent);
        // Only later getIntent() calls see the new extras. Nothing in this method rebuilds the
        // fragment that is already shown.
        setIntent(intent);
    }
}
