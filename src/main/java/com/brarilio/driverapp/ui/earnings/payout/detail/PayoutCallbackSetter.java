/*
 * Injects a ViewModelFactory into a PayoutDetailFragment by assigning the fragment's
 * viewModelFactory field directly.
 */
package com.brarilio.driverapp.ui.earnings.payout.detail;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PayoutCallbackSetter {
    public static void setCallback(PayoutDetailFragment target, ViewModelFactory<PayoutDetailViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
