/*
 * Provides PaymentTokenApi objects for dependency injection. It stores a PaymentRetrofits provider
 * and a mapper provider. Each get resolves both and hands them to newInstance, which can reach the
 * package-private constructor because it lives in the same package.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

public final class PaymentTokenApiFactory implements Provider {
    private final Provider<PaymentRetrofits> retrofitsProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public PaymentTokenApiFactory(Provider<PaymentRetrofits> retrofitsProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitsProvider = retrofitsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static PaymentTokenApiFactory create(Provider<PaymentRetrofits> retrofitsProvider, Provider<ApiResultMapper> mapperProvider) {
        return new PaymentTokenApiFactory(retrofitsProvider, mapperProvider);
    }

    public static PaymentTokenApi newInstance(PaymentRetrofits deps, ApiResultMapper mapper) {
        return new PaymentTokenApi(deps, mapper);
    }

    /**
     * Nothing is cached, so every call creates a new PaymentTokenApi from freshly resolved
     * dependencies.
     */
    @Override
    public PaymentTokenApi get() {
        return newInstance(retrofitsProvider.get(), mapperProvider.get());
    }
}
