/*
 * Shown when the driver is away from the pickup store. It names the store and offers two ways
 * forward. The negative button moves RedCardDeclineActivity to step 2, card confirmation. The
 * positive button looks up the current delivery, starts navigation to its pickup coordinates and
 * closes the activity. The store name travels in the "store_name" argument, which newInstance
 * writes and onCreate reads.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;
import android.text.TextUtils;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.support.HeaderBodyTwoButtonFragment;
import com.brarilio.driverapp.util.NavigationLauncher;

import io.reactivex.disposables.CompositeDisposable;

public class DasherNotInMerchantGeofenceFragment extends HeaderBodyTwoButtonFragment {
    NavigationLauncher navigator;
    TaskManager redCardRepository;

    /**
     * Defaults to empty, so the body still formats when the argument is missing or empty.
     */
    private String storeName = "";
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Puts the name in the fragment's arguments rather than a field, so it is still available when
     * the system recreates the fragment.
     */
    public static DasherNotInMerchantGeofenceFragment newInstance(String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", storeName);
        DasherNotInMerchantGeofenceFragment fragment = new DasherNotInMerchantGeofenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_declined_dasher_not_in_merchant_geofence_body, storeName);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_declined_dasher_not_in_merchant_geofence_header);
    }

    @Override
    public String getNegativeButtonText() {
        return getString(R.string.red_card_declined_dasher_not_in_merchant_geofence_negative_button_text);
    }

    @Override
    public String getPositiveButtonText() {
        return getString(R.string.red_card_declined_dasher_not_in_merchant_geofence_positive_button_text);
    }

    @Override
    public void onNegativeClick() {
        ((RedCardDeclineActivity) getActivity()).showStep(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectDasherNotInMerchantGeofenceFragment(this);

        Bundle args = getArguments();
        // A null or empty name is skipped and the "" default is kept.
        if (args != null && !TextUtils.isEmpty(args.getString("store_name"))) {
            storeName = args.getString("store_name");
        }
        AnalyticsEvents.redCardDeclined("at_correct_mx");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any delivery lookup still pending from onPositiveClick once the fragment is
        // destroyed.
        disposables.clear();
    }

    @Override
    public void onPositiveClick() {
        // Each click adds a new subscription. If the emitted wrapper holds no delivery, nothing
        // happens, and errors are only logged.
        disposables.add(redCardRepository.getCurrentDelivery().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(declinedDelivery -> {
            Delivery declinedCard = declinedDelivery.getValue();
            if (declinedCard != null) {
                navigator.navigateToCoordinates(getActivity(), declinedCard.getPickupAddress().getLatitude(), declinedCard.getPickupAddress().getLongitude(), declinedCard.getId());
                // Finishes the activity after navigation has been handed off, which ends the flow.
                getActivity().finish();
            }
        }, Logger::logError));
    }
}
