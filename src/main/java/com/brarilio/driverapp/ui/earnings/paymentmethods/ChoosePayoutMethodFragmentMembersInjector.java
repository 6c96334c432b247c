/*
 * Writes a supplied view model factory into the fragment's package-visible field, which the
 * fragment reads when it is attached.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class ChoosePayoutMethodFragmentMembersInjector {
    public static void injectViewModelFactory(
            ChoosePayoutMethodFragment instance,
            ViewModelFactory<PaymentMethodsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
