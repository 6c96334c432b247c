/*
 * Shows the item list for one delivery inside a toolbar activity. onCreate injects the task
 * manager and starts a one-shot lookup of the delivery whose id arrives as an intent extra. It
 * also places an ItemListFragment for the same id right away, and that fragment runs its own
 * lookup. When the lookup succeeds, the action bar gets a close indicator and the location name as
 * its title; a failure is only logged. The subscription stays in the disposables container until
 * onDestroy clears it.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.WordDrawable;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ItemListActivity extends AbstractToolbarActivity {

    private CompositeDisposable disposables = new CompositeDisposable();

    TaskManager deliveryRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before deliveryRepository is used just below, because the field stays
        // empty until then.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        final String deliveryId = getIntent().getStringExtra("EXTRA_DELIVERY_ID");
        disposables.add(
                deliveryRepository
                        .getDeliveryOnce(deliveryId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                                    Delivery delivery = result.getValue();
                                    // A failed result and a successful result with no delivery are
                                    // handled the same way, and the toolbar keeps its default
                                    // look.
                                    if (!result.isSuccess() || delivery == null) {
                                        Logger.verbose("ItemListActivity", "Failed to retrieve delivery");
                                    } else {
                                        ActionBar ab = getSupportActionBar();
                                        if (ab != null) {
                                            ab.setDisplayHomeAsUpEnabled(true);
                                            ab.setHomeAsUpIndicator(new WordDrawable(ab.getThemedContext(), R.string.close));
                                            ab.setTitle(DeliveryLabels.getLocationName(delivery));
                                        }
                                    }
                                }
                        )
        );

        showFragment(ItemListFragment.newInstance(deliveryId));
    }

    @Override
    protected void onDestroy() {
        // Clearing first stops a late result from touching the action bar of an activity that is
        // being destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
