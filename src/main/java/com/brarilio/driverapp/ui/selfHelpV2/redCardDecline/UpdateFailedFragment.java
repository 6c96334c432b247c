/*
 * Shown when updating the card fails. The negative button goes back to card entry, step 5, for
 * another try. The positive button logs a redirect event and opens support chat, step 1, with no
 * preset text. Unlike most steps, it logs nothing when created.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.support.HeaderBodyTwoButtonFragment;

public class UpdateFailedFragment extends HeaderBodyTwoButtonFragment {

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_decline_update_failed_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_decline_update_failed_header);
    }

    @Override
    public String getNegativeButtonText() {
        return getString(R.string.red_card_decline_update_failed_negative_button);
    }

    @Override
    public String getPositiveButtonText() {
        return getString(R.string.red_card_decline_update_failed_positive_button);
    }

    @Override
    public void onNegativeClick() {
        ((RedCardDeclineActivity) getActivity()).showStep(5);
    }

    @Override
    public void onPositiveClick() {
        AnalyticsEvents.redCardDeclined("red_card_chat_redirect");
        ((RedCardDeclineActivity) getActivity()).showStep(1);
    }
}
