/*
 * Final screen of the flow, built on the header-body-button template. The header shows the display
 * string of the monetary fields held in the shared StoreClosureData, and the button closes the
 * whole activity.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.support.HeaderBodyButtonFragment;

public class PayDasherFragment extends HeaderBodyButtonFragment {

    private StoreClosureData storeClosureData;

    @Override
    public String getButtonText() {
        return getString(R.string.button_done);
    }

    @Override
    public String getBodyText() {
        return getString(R.string.chat_with_support_store_closed_pay_dasher_body);
    }

    @Override
    public String getHeaderText() {
        // Throws if setStoreClosureData was not called, or no monetary fields were stored, before
        // the header is built.
        String netEarnings = storeClosureData.getMonetaryFields().getDisplayString();
        return getString(R.string.chat_with_support_store_closed_pay_dasher_header_format, netEarnings);
    }

    public void setStoreClosureData(StoreClosureData storeClosureData) {
        this.storeClosureData = storeClosureData;
    }

    @Override
    public void onButtonClick() {
        getActivity().finish();
    }
}
