package com.brarilio.driverapp.api;

/**
 * getInstance shares one supplier, created on first use, but get() and create() build a new
 * PaymentRetrofits on every call.
 */
public final class RetrofitSupplier implements k.a.a {
    public static RetrofitSupplier getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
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
