/*
 * Screen shown after a successful card update. It logs "try_card_again" when created, and its
 * single Done button finishes the host activity, which ends the self-help flow.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.os.Bundle;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.support.HeaderBodyButtonFragment;

public class TryRedCardAgainFragment extends HeaderBodyButtonFragment {

    @Override
    public String getButtonText() {
        return getString(R.string.button_done);
    }

    @Override
    public String getBodyText() {
        return getString(R.string.red_card_decline_try_red_card_again_body);
    }

    @Override
    public String getHeaderText() {
        return getString(R.string.red_card_decline_try_red_card_again_header);
    }

    @Override
    public void onButtonClick() {
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.redCardDeclined("try_card_again");
    }
}
