package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DigitalWalletApi;

/**
 * Builds a VirtualRedCardRepository from a DigitalWalletApi.
 */
public final class VirtualRedCardRepositoryFactory implements k.a.a {
    private final k.a.a<DigitalWalletApi> digitalWalletApiProvider;

    public VirtualRedCardRepositoryFactory(k.a.a<DigitalWalletApi> provider) {
        this.digitalWalletApiProvider = provider;
    }

    public static VirtualRedCardRepositoryFactory create(k.a.a<DigitalWalletApi> provider) {
        return new VirtualRedCardRepositoryFactory(provider);
    }

    public static VirtualRedCardRepository newInstance(DigitalWalletApi digitalWalletApi) {
        return new VirtualRedCardRepository(digitalWalletApi);
    }

    /**
     * Creates a new VirtualRedCardRepository on every call from the API the k.a.a returns.
     */
    @Override
    public VirtualRedCardRepository get() {
        return newInstance(this.digitalWalletApiProvider.get());
    }
}
