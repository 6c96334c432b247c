/*
 * Supplies SupportChatConfigApi for dependency injection. create and the constructor store a
 * Retrofit provider and a mapper provider. get asks both providers on every call and forwards the
 * results to newInstance, which does the actual construction.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryDelta implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryDelta(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryDelta create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryDelta(retrofitProvider, mapperProvider);
    }

    public static SupportChatConfigApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new SupportChatConfigApi(retrofit, mapper);
    }

    /**
     * There is no memoisation: two get calls produce two separate SupportChatConfigApi objects.
     */
    @Override
    public SupportChatConfigApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
