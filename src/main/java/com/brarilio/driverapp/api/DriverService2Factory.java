/*
 * Supplies ChallengeApi objects through the javax.inject Provider interface, building each from a
 * Retrofit and an ApiResultMapper taken from the two injected providers; create wraps the
 * providers, and newInstance builds from values already resolved.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class DriverService2Factory implements Provider<ChallengeApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> configProvider;

    public DriverService2Factory(Provider<Retrofit> retrofitProvider,
                                 Provider<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static DriverService2Factory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> configProvider) {
        return new DriverService2Factory(retrofitProvider, configProvider);
    }

    /**
     * Shared construction path, so get() and callers holding both dependencies build ChallengeApi
     * the same way.
     */
    public static ChallengeApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new ChallengeApi(retrofit, apiResultMapper);
    }

    @Override
    public ChallengeApi get() {
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
