/*
 * Hosts the signature step of a drop-off as a sequence of fragments: a phone hand-off screen, a
 * signature confirmation screen, then a second hand-off screen. Each fragment reports back through
 * SignatureConfirmationListener or PhoneHandOffListener, and the activity then swaps fragments or
 * finishes. A captured tip image goes back to the caller as the activity result. The delivery
 * fetched from DashRepository is used only to fill the action bar.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.repository.DashRepository;
import com.brarilio.driverapp.analytics.Analytics;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.signature.phoneHandOff.PhoneHandOffFragment;
import com.brarilio.driverapp.ui.onDash.dropOff.signature.phoneHandOff.PhoneHandOffListener;
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureConfirmation.SignatureConfirmationFragment;
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureConfirmation.SignatureConfirmationListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SignatureFlowActivity extends AbstractToolbarActivity
        implements SignatureConfirmationListener, PhoneHandOffListener {

    private static final String EXTRA_DELIVERY_ID = "EXTRA_DELIVERY_ID";
    public static final String EXTRA_TIP_IMAGE = "EXTRA_TIP_IMAGE";

    @Inject
    DashRepository deliveryRepository;

    String deliveryId;

    j.a.z.a disposables = new j.a.z.a();

    /**
     * onCreate and onConfirmResult both read this delivery id extra from the intent, so the intent
     * must carry it.
     */
    public static Intent createIntent(final Context context, String deliveryId) {
        Intent intent = new Intent(context, SignatureFlowActivity.class);
        intent.putExtra(EXTRA_DELIVERY_ID, deliveryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().d(true);

        // Only on first creation; when savedInstanceState is non-null the starting hand-off screen
        // is not shown again.
        if (savedInstanceState == null) {
            showFragment(PhoneHandOffFragment.newInstance(true));
        }

        // Injection must come before the repository call below, since deliveryRepository is null
        // until then.
        DoorDashApp
                .getInstance()
                .getAppComponent()
                .inject(this);

        deliveryId = getIntent().getStringExtra(EXTRA_DELIVERY_ID);
        disposables.b(deliveryRepository.getDelivery(deliveryId).a(AndroidSchedulers.mainThread())
                .d(deliveryResult -> {
                    // The action bar gets the delivery and store names only when the result
                    // succeeded and carries data; otherwise only the error is logged.
                    if (deliveryResult.isSuccessful() && deliveryResult.getData() != null) {
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.b(deliveryResult.getData().getName());
                            actionBar.a(deliveryResult.getData().store.getName());
                        }
                    } else {
                        Logger.error(deliveryResult.getError(),
                                "Error while fetching a delivery");
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.a();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_self_help) {
            Analytics.trackSelfHelpClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSignatureCaptured(String tipImage) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_TIP_IMAGE, tipImage);
        // The tip image is set as the result before the closing hand-off screen appears, so
        // leaving later by back or finish still returns RESULT_OK with it.
        setResult(RESULT_OK, returnIntent);
        showFragment(PhoneHandOffFragment.newInstance(false));
    }

    @Override
    public void onConfirmResult(boolean confirmed) {
        // A declined hand-off finishes the activity, and the caller gets whatever result was last
        // set, if any.
        if (confirmed) {
            String deliveryId = getIntent().getStringExtra(EXTRA_DELIVERY_ID);
            showFragment(SignatureConfirmationFragment.newInstance(deliveryId));
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes instead of stepping through the fragments, which keeps any result
        // already set.
        finish();
    }
}
