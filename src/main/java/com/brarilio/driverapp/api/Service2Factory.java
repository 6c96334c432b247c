/*
 * Supplies BypassStateApi objects through the javax.inject Provider interface, building each from
 * a Retrofit and an ApiResultMapper taken from the two injected providers; create wraps the
 * providers, and newInstance builds from values already resolved.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class Service2Factory implements Provider<BypassStateApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> configProvider;

    public Service2Factory(Provider<Retrofit> retrofitProvider,
                           Provider<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static Service2Factory create(Provider<Retrofit> retrofitProvider,
                                         Provider<ApiResultMapper> configProvider) {
        return new Service2Factory(retrofitProvider, configProvider);
    }

    /**
     * Shared construction path, so get() and callers holding both dependencies build
     * BypassStateApi the same way.
     */
    public static BypassStateApi newInstance(Retrofit retrofit, ApiResultMapper config) {
        return new BypassStateApi(retrofit, config);
    }

    @Override
    public BypassStateApi get() {
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
