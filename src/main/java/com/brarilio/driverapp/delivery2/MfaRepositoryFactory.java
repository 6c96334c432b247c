/*
 * Produces MfaRepository objects from an MfaApi, resolved from the stored Provider in get() and
 * passed to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.MfaApi;
import javax.inject.Provider;

public final class MfaRepositoryFactory implements Provider {
    private final Provider<MfaApi> mfaApiProvider;

    public MfaRepositoryFactory(Provider<MfaApi> provider) {
        this.mfaApiProvider = provider;
    }

    public static MfaRepositoryFactory create(Provider<MfaApi> provider) {
        return new MfaRepositoryFactory(provider);
    }

    public static MfaRepository newInstance(MfaApi mfaApi) {
        return new MfaRepository(mfaApi);
    }

    @Override
    public MfaRepository get() {
        // A new repository per call; a null API from the Provider is passed on unchecked.
        return newInstance(this.mfaApiProvider.get());
    }
}
