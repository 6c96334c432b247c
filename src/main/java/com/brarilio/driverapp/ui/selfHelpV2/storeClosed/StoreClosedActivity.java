/*
 * Hosts the store-closed flow. It watches the current delivery, seeds the screen factory with it
 * and opens screen 1. It then moves between screens whenever a fragment calls navigateTo. Each
 * navigateTo builds a fresh fragment through the factory and swaps it in with a slide animation.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;

import io.reactivex.disposables.Disposable;

public class StoreClosedActivity extends AbstractToolbarActivity {

    private ScreenFactory screenFactory = new ScreenFactoryImpl();

    public void navigateTo(int id) {
        showFragment(screenFactory.createScreen(id));
    }

    @Override
    public void showFragment(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentTransaction n = this.getSupportFragmentManager().beginTransaction();
        n.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        // Replacing rather than adding keeps one screen in the container; the tag is the
        // fragment's class name.
        n.replace(R.id.fragment, fragment, fragment.getClass().getName());
        n.commit();
    }

    protected TaskManager viewModel;

    private Disposable deliveryDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().inject(this);

        deliveryDisposable = viewModel.getCurrentDelivery()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(d -> {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // When the value is null, init is skipped, leaving the factory without a
                    // context or order.
                    if (d.getValue() != null) {
                        screenFactory.init(this, d.getValue());
                    }

                    // Goes through the superclass's showFragment, so the first screen appears
                    // without the slide animation that navigateTo uses.
                    super.showFragment(screenFactory.createScreen(1));
                }, e -> {
                    this.finish();
                });
    }

    @Override
    protected void onDestroy() {
        if (deliveryDisposable != null) {
            deliveryDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the self-help menu item on this screen; returning true keeps the menu shown.
        final MenuItem item = menu.findItem(R.id.action_self_help);
        item.setVisible(false);
        return true;
    }
}
