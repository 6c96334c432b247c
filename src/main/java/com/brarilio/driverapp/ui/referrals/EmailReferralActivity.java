/*
 * Hosts the email referral fragment under a toolbar with an up button, and passes runtime
 * permission results on to that fragment.
 */
package com.brarilio.driverapp.ui.referrals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class EmailReferralActivity extends AbstractToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        showFragment(new EmailReferralFragment());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The fragment is looked up with its class name as the tag; if nothing is registered under
        // that tag, the result stops here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EmailReferralFragment.class.getName());

        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
