/*
 * Hosts the card-decline self-help flow. It picks the first screen from the current delivery and
 * swaps fragments as steps are requested. onCreate injects geofenceChecker and redCardRepository,
 * subscribes to the current delivery and stores it in declinedCard. A delivery that requires a
 * card starts at ConfirmCardDetailsFragment when the driver is near pickup, or at
 * DasherNotInMerchantGeofenceFragment otherwise. Any other delivery starts at
 * RestaurantFlipOnRedCardFragment. After that, the fragments move the flow on by calling showStep
 * or showStepWithArgs with numeric ids.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentTransaction;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.support.SupportChatFragment;
import com.brarilio.driverapp.util.LocationRadiusChecker;

import io.reactivex.disposables.CompositeDisposable;

public class RedCardDeclineActivity extends AbstractToolbarActivity {

    /**
     * Injected in onCreate before the delivery subscription that uses it.
     */
    LocationRadiusChecker geofenceChecker;
    protected TaskManager redCardRepository;

    /**
     * Null until the first non-empty delivery emission. SwipeAsCreditCardFragment reads it through
     * getDeclinedCard and checks for null.
     */
    private Delivery declinedCard;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True when the current location is near the delivery's pickup address, as judged by
     * geofenceChecker.
     */
    private boolean isDasherInGeofence(Delivery delivery) {
        return geofenceChecker.isNear(delivery.getPickupAddress());
    }

    /**
     * A delivery that requires a payment card takes the card path. Otherwise the store is treated
     * as not accepting the card.
     */
    private boolean isCardDeclined(Delivery delivery) {
        return delivery.isRequiresPaymentCard();
    }

    Delivery getDeclinedCard() {
        return declinedCard;
    }

    /**
     * Passes null arguments; of all the steps, only step 1 reads them.
     */
    public void showStep(int stepId) {
        showStepWithArgs(stepId, null);
    }

    // Step ids: 1 support chat, 2 confirm card, 3 swipe as credit card, 4 card filled,
    // 5 update card, 6 try card again, 7 update failed, 8 need new card.
    public void showStepWithArgs(int stepId, Bundle stepArgs) {
        // Only case 1 uses stepArgs. An id outside 1 to 8 matches no case and leaves the current
        // fragment showing.
        switch (stepId) {
            case 1:
                showFragment(SupportChatFragment.newInstance(stepArgs));
                break;
            case 2:
                showFragment(new ConfirmCardDetailsFragment());
                break;
            case 3:
                showFragment(new SwipeAsCreditCardFragment());
                break;
            case 4:
                showFragment(new RedCardFilledFragment());
                break;
            case 5:
                showFragment(new UpdateRedCardFragment());
                break;
            case 6:
                showFragment(new TryRedCardAgainFragment());
                break;
            case 7:
                showFragment(new UpdateFailedFragment());
                break;
            case 8:
                showFragment(new NeedNewCardFragment());
                break;
        }
    }

    /**
     * Slides each new step in from the right and replaces the previous one in R.id.fragment,
     * tagging it with its class name. Nothing is added to the back stack, so Back does not walk
     * through earlier steps.
     */
    @Override
    public void showFragment(androidx.fragment.app.Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.fragment, targetFragment, targetFragment.getClass().getName());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DoorDashApp.getInstance().getAppComponent().injectRedCardDeclineActivity(this);

        // Each non-empty emission runs the choice again, so a later emission can replace the step
        // on screen. An empty value is ignored, and an error finishes the activity.
        disposables.add(redCardRepository.getCurrentDelivery().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(declinedDelivery -> {
            if (declinedDelivery.getValue() != null) {
                declinedCard = declinedDelivery.getValue();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (isCardDeclined(declinedDelivery.getValue())) {
                    if (isDasherInGeofence(declinedDelivery.getValue())) {
                        // Calls the base implementation directly, so the first screen skips the
                        // slide animation of the override above.
                        super.showFragment(new ConfirmCardDetailsFragment());
                    } else if (declinedDelivery.getValue() != null) {
                        super.showFragment(DasherNotInMerchantGeofenceFragment.newInstance(declinedDelivery.getValue().getRestaurantName()));
                    }
                } else {
                    super.showFragment(new RestaurantFlipOnRedCardFragment());
                }
            }
        }, error -> finish()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the action_self_help item in the menu built by the superclass. Returning true
        // keeps the menu displayed.
        menu.findItem(R.id.action_self_help).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the delivery subscription so no emission arrives after the activity is gone.
        disposables.clear();
    }
}
