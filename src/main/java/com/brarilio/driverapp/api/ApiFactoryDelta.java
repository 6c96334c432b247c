package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Builds a SupportChatConfigApi from the Retrofit and ApiResultMapper that retrofitProvider and
 * mapperProvider return.
 */
public final class ApiFactoryDelta implements a {
    private final a<Retrofit> retrofitProvider;

    private final a<ApiResultMapper> mapperProvider;

    public ApiFactoryDelta(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryDelta create(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        return new ApiFactoryDelta(retrofitProvider, mapperProvider);
    }

    public static SupportChatConfigApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new SupportChatConfigApi(retrofit, mapper);
    }

    @Override
    public SupportChatConfigApi get() {
        // Both providers are asked again on every call, and a new SupportChatConfigApi is returned
        // each time.
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
