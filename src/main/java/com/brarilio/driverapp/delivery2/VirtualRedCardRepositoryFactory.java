/*
 * Produces VirtualRedCardRepository objects from a DigitalWalletApi behind a Provider field,
 * stored by the constructor or create() and resolved only in get().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DigitalWalletApi;
import javax.inject.Provider;

public final class VirtualRedCardRepositoryFactory implements Provider {
    private final Provider<DigitalWalletApi> digitalWalletApiProvider;

    public VirtualRedCardRepositoryFactory(Provider<DigitalWalletApi> provider) {
        this.digitalWalletApiProvider = provider;
    }

    public static VirtualRedCardRepositoryFactory create(Provider<DigitalWalletApi> provider) {
        return new VirtualRedCardRepositoryFactory(provider);
    }

    /**
     * Takes an API value directly and bypasses the Provider field; a null is not rejected here.
     */
    public static VirtualRedCardRepository newInstance(DigitalWalletApi digitalWalletApi) {
        return new VirtualRedCardRepository(digitalWalletApi);
    }

    /**
     * Creates a new VirtualRedCardRepository on every call from the API the Provider returns.
     */
    @Override
    public VirtualRedCardRepository get() {
        return newInstance(this.digitalWalletApiProvider.get());
    }
}
