package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.MfaApi;

/**
 * Builds an MfaRepository from an MfaApi.
 */
public final class MfaRepositoryFactory implements k.a.a {
    private final k.a.a<MfaApi> mfaApiProvider;

    /**
     * Stores the reference without checking it, so a null value fails only when get() runs.
     */
    public MfaRepositoryFactory(k.a.a<MfaApi> provider) {
        this.mfaApiProvider = provider;
    }

    public static MfaRepositoryFactory create(k.a.a<MfaApi> provider) {
        return new MfaRepositoryFactory(provider);
    }

    public static MfaRepository newInstance(MfaApi mfaApi) {
        return new MfaRepository(mfaApi);
    }

    @Override
    public MfaRepository get() {
        return newInstance(this.mfaApiProvider.get());
    }
}
