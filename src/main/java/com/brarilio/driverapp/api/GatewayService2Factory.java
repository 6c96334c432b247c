/*
 * Supplies CorrelationApi objects through the javax.inject Provider interface, building each from
 * a Retrofit and an ApiResultMapper taken from the two injected providers; create wraps the
 * providers, and newInstance builds from values already resolved.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class GatewayService2Factory implements Provider<CorrelationApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> configProvider;

    public GatewayService2Factory(Provider<Retrofit> retrofitProvider,
                                  Provider<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static GatewayService2Factory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> configProvider) {
        return new GatewayService2Factory(retrofitProvider, configProvider);
    }

    /**
     * Shared construction path, so get() and callers holding both dependencies build
     * CorrelationApi the same way.
     */
    public static CorrelationApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new CorrelationApi(retrofit, apiResultMapper);
    }

    @Override
    public CorrelationApi get() {
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
