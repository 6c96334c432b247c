/*
 * Builds each store-closed screen by id and gives all of them the same StoreClosureData instance.
 * Answers recorded on one screen, such as the chosen option or the photo file, are therefore read
 * by later ones. init stores the context and the delivery; only the support chat screen needs the
 * context.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.content.Context;
import android.os.Bundle;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.support.SupportChatFragment;

public class ScreenFactoryImpl implements ScreenFactory {

    private Context context;
    /**
     * Created once per factory, so one StoreClosedActivity keeps a single data object across every
     * screen it shows.
     */
    private StoreClosureData storeClosureData = new StoreClosureData();

    @Override
    public void init(Context context, Delivery delivery) {
        this.context = context;
        storeClosureData.setOrder(delivery);
    }

    @Override
    public BaseDialogFragment createScreen(int id) {
        // Stays null for any id outside 1 to 5, and that null is what the caller receives.
        BaseDialogFragment fragment = null;
        StoreClosedBaseFragment baseFragment = null;
        Bundle args;

        switch (id) {
            case 1: // store open again option selection
                baseFragment = new StoreOpenAgainFragment();
                baseFragment.setStoreClosureData(storeClosureData);
                fragment = baseFragment;
                break;
            case 2: // take pic
                TakePhotoFragment takePhotoFragment = new TakePhotoFragment();
                takePhotoFragment.setStoreClosureData(storeClosureData);
                fragment = takePhotoFragment;
                break;
            case 3: // confirm
                baseFragment = new ConfirmStoreClosureFragment();
                baseFragment.setStoreClosureData(storeClosureData);
                fragment = baseFragment;
                break;
            case 4: // pay dasher
                PayDasherFragment payDasherFragment = new PayDasherFragment();
                payDasherFragment.setStoreClosureData(storeClosureData);
                fragment = payDasherFragment;
                break;
            case 5: // chat with support
                // Uses the context stored by init, so init must have run before id 5 is requested.
                args = new Bundle(1);
                args.putString("body_text", context.getString(R.string.chat_with_support_store_closed_body));
                fragment = SupportChatFragment.newInstance(args);
                break;
            default:
                break;
        }

        return fragment;
    }
}
