/*
 * Screen for a driver who has no card. It logs "no_red_card" when created. Its button opens
 * support chat, step 1 of RedCardDeclineActivity, with preset text passed in a Bundle under
 * "body_text".
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.support.HeaderBodyButtonFragment;

public class NeedNewCardFragment extends HeaderBodyButtonFragment {

    @Override
    public String getButtonText() {
        return getString(R.string.red_card_decline_need_new_card_button);
    }

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_decline_need_new_card_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_decline_need_new_card_header);
    }

    /**
     * Logs the redirect event first, then hands the Bundle to the activity, which passes it to
     * SupportChatFragment.newInstance. The Bundle is sized for its one entry.
     */
    @Override
    public void onButtonClick() {
        AnalyticsEvents.redCardDeclined("red_card_chat_redirect");
        Bundle args = new Bundle(1);
        args.putString("body_text", getString(R.string.red_card_decline_need_new_card_support_text));
        ((RedCardDeclineActivity) getActivity()).showStepWithArgs(1, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.redCardDeclined("no_red_card");
    }
}
