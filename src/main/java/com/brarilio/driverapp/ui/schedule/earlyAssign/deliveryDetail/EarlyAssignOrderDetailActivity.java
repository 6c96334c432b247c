/*
 * Hosts the early-assign delivery detail screen. newIntent packs a delivery id and claim type into
 * extras. onCreate injects dependencies, enables the up arrow and, on first creation only, adds an
 * EarlyAssignOrderDetailFragment built from those extras. The self-help menu item opens a web page
 * in a viewer app; other items go to the superclass.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;

public class EarlyAssignOrderDetailActivity extends AbstractToolbarActivity {

    private static final String EXTRA_DELIVERY_ID = "extra_delivery_id";
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * claimType reaches the fragment unchanged; its presenter treats 0 as claimable and any other
     * value as unassignable.
     */
    public static Intent newIntent(Context context, String deliveryId, int claimType) {
        Intent intent = new Intent(context, EarlyAssignOrderDetailActivity.class);
        intent.putExtra(EXTRA_DELIVERY_ID, deliveryId);
        intent.putExtra(EXTRA_TYPE, claimType);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_toolbar_preassign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DoorDashApp.getInstance().getAppComponent().injectEarlyAssignOrderDetailActivity(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String deliveryId = getIntent().getStringExtra(EXTRA_DELIVERY_ID);
        // A missing extra gives -1, which the presenter handles like any non-zero type, that is,
        // as unassign.
        int claimType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        EarlyAssignOrderDetailFragment fragment = EarlyAssignOrderDetailFragment.newInstance(deliveryId,
                claimType);

        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second copy. The instance built above is only attached on first creation.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_self_help) {
            // Handed to whatever app handles ACTION_VIEW for that address; the menu event counts
            // as handled.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.example/drive/?rq=drive"));
            startActivity(browserIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
