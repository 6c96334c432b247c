/*
 * Screen shown after a successful funding check. It logs "red_card_filled" when created. The Done
 * button finishes the activity, ending the flow. The negative button logs two events and opens
 * support chat, step 1, with no preset text.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.support.HeaderBodyTwoButtonFragment;

public class RedCardFilledFragment extends HeaderBodyTwoButtonFragment {

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_declined_filled_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_declined_filled_header);
    }

    @Override
    public String getNegativeButtonText() {
        return getString(R.string.red_card_declined_filled_negative_button);
    }

    @Override
    public String getPositiveButtonText() {
        return getString(R.string.button_done);
    }

    @Override
    public void onNegativeClick() {
        // Both events are logged before moving on. showStep passes a null Bundle to step 1.
        AnalyticsEvents.redCardDeclined("still_not_working");
        AnalyticsEvents.redCardDeclined("red_card_chat_redirect");
        ((RedCardDeclineActivity) getActivity()).showStep(1);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.redCardDeclined("red_card_filled");
    }

    @Override
    public void onPositiveClick() {
        getActivity().finish();
    }
}
