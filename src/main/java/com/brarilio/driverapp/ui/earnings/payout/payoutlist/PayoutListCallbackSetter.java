/*
 * Injects a ViewModelFactory into a PayoutListFragment by assigning the fragment's
 * viewModelFactory field directly, with no checks.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PayoutListCallbackSetter {
    public static void setCallback(PayoutListFragment target, ViewModelFactory<PayoutListViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
