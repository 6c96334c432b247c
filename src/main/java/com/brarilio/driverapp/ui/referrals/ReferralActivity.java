/*
 * Opens the referral landing screen under a toolbar with an up button and forwards a UTM medium
 * string from the launching intent.
 */
package com.brarilio.driverapp.ui.referrals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class ReferralActivity extends AbstractToolbarActivity {

    /**
     * Stores the medium under "extrasUtmMedium", the same key that onCreate reads back.
     */
    public static Intent createIntent(Context context, String utmMedium) {
        Intent intent = new Intent(context, ReferralActivity.class);
        intent.putExtra("extrasUtmMedium", utmMedium);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Without the extra, an empty string is forwarded instead of null, so the landing fragment
        // ends up with "" rather than its "unknown" default.
        String utmMedium = "";

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extrasUtmMedium")) {
            utmMedium = intent.getStringExtra("extrasUtmMedium");
        }

        showFragment(ReferralLandingFragment.newInstance(utmMedium));
    }
}
