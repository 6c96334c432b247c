/*
 * Supplies PaymentMethodsViewModel instances, which need no dependencies. The holder class creates
 * one shared factory lazily on the first call to getInstance, while get() builds a new view model
 * on each call.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import javax.inject.Provider;

public final class ChoosePayoutMethodViewModel_Factory implements Provider<PaymentMethodsViewModel> {

    @Override
    public PaymentMethodsViewModel get() {
        return newInstance();
    }

    public static ChoosePayoutMethodViewModel_Factory getInstance() {
        return ChoosePayoutMethodViewModel_Factory.SingletonHolder.INSTANCE;
    }

    public static PaymentMethodsViewModel newInstance() {
        return new PaymentMethodsViewModel();
    }

    private static final class SingletonHolder {
        private static final ChoosePayoutMethodViewModel_Factory INSTANCE = new ChoosePayoutMethodViewModel_Factory();
    }
}
