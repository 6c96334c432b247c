/*
 * Supplies PayCampaignApi objects through the javax.inject Provider interface, building each from
 * a Retrofit and an ApiResultMapper taken from the two injected providers; create wraps the
 * providers, and newInstance builds from values already resolved.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class DriverService3Factory implements Provider<PayCampaignApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> configProvider;

    public DriverService3Factory(Provider<Retrofit> retrofitProvider,
                                 Provider<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static DriverService3Factory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> configProvider) {
        return new DriverService3Factory(retrofitProvider, configProvider);
    }

    /**
     * Shared construction path, so get() and callers holding both dependencies build
     * PayCampaignApi the same way.
     */
    public static PayCampaignApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new PayCampaignApi(retrofit, apiResultMapper);
    }

    @Override
    public PayCampaignApi get() {
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
