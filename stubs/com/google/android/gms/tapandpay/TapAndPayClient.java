// Stand-in for Google Play services tap-and-pay's client (not served): answers as a device with
// no wallet set up. Wallet and token lookups fail with TAP_AND_PAY_NO_ACTIVE_WALLET; the device's
// stable hardware id is its Android id.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TapAndPayClient {
    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    public Task<String> getActiveWalletId() {
        return Tasks.forException(noWallet());
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return Tasks.forException(noWallet());
    }

    public Task<String> getStableHardwareId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Tasks.forResult(id == null ? "" : id);
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    /**
     * Hands the card to the wallet app for tokenizing; with no wallet set up there is nothing to
     * hand it to, so no screen opens and no result comes back.
     */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    }

    private static ApiException noWallet() {
        return new ApiException(new Status(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET, "No active wallet"));
    }
}
