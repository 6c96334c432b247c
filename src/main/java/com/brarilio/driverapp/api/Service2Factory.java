package com.brarilio.driverapp.api;

import k.a.a;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class Service2Factory implements a<BypassStateApi> {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> configProvider;

    public Service2Factory(a<Retrofit> retrofitProvider,
                           a<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static Service2Factory create(a<Retrofit> retrofitProvider,
                                         a<ApiResultMapper> configProvider) {
        return new Service2Factory(retrofitProvider, configProvider);
    }

    /**
     * Static, so code already holding both values can build one without a factory.
     */
    public static BypassStateApi newInstance(Retrofit retrofit, ApiResultMapper config) {
        return new BypassStateApi(retrofit, config);
    }

    @Override
    public BypassStateApi get() {
        // Builds a new BypassStateApi on every call and caches nothing; retrofitProvider is read
        // before configProvider.
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
