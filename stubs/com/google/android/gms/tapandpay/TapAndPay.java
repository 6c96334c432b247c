// Stand-in for Google Play services tap-and-pay (not served): hands out a client of a device on
// which no wallet is set up.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    /** Status code of a call that needs a wallet when the device has none. */
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;

    /** Called when the wallet's data changes; a device with no wallet never calls it. */
    public interface DataChangedListener {
        void onDataChanged();
    }

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
