/*
 * Provides PaymentRetrofits for injection. getInstance returns one shared supplier, while create
 * and get build a new PaymentRetrofits on every call.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

public final class RetrofitSupplier implements Provider {
    public static RetrofitSupplier getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        /**
         * This is created once, on the first getInstance call.
         */
        private static final RetrofitSupplier INSTANCE = new RetrofitSupplier();
    }

    public static PaymentRetrofits create() {
        return new PaymentRetrofits();
    }

    @Override
    public PaymentRetrofits get() {
        return create();
    }
}
