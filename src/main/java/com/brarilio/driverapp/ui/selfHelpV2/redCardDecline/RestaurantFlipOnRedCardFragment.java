/*
 * Shown when the delivery does not require a payment card. Its one button sends the driver to
 * support chat with preset text. onCreateView restyles the base class's action button with red
 * text and a red border, and logs "mx_not_red_card".
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.support.HeaderBodyButtonFragment;

public class RestaurantFlipOnRedCardFragment extends HeaderBodyButtonFragment {

    @Override
    public String getButtonText() {
        return getString(R.string.red_card_declined_restaurant_flip_on_red_card_button);
    }

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_declined_restaurant_flip_on_red_card_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_declined_restaurant_flip_on_red_card_header);
    }

    /**
     * Logs "store_insist" and then the redirect, and passes the support text under "body_text",
     * the key step 1 reads.
     */
    @Override
    public void onButtonClick() {
        AnalyticsEvents.redCardDeclined("store_insist");
        AnalyticsEvents.redCardDeclined("red_card_chat_redirect");
        Bundle args = new Bundle(1);
        args.putString("body_text", getString(R.string.red_card_declined_restaurant_flip_on_red_card_support_text));
        ((RedCardDeclineActivity) getActivity()).showStepWithArgs(1, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // actionButton belongs to HeaderBodyButtonFragment and must be set by this super call
        // before it is restyled. Because the event is logged here rather than in onCreate, it is
        // logged again each time the view is recreated.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        actionButton.setBackgroundResource(R.drawable.floating_material_button_red_border);
        AnalyticsEvents.redCardDeclined("mx_not_red_card");
        return view;
    }
}
