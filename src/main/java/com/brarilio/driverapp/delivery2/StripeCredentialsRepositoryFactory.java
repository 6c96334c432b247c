/*
 * Produces credentials repository objects from a single credentials API Provider, which get()
 * resolves on each call and passes to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.StripeCredentialsApi;
import javax.inject.Provider;

public final class StripeCredentialsRepositoryFactory implements Provider {
    private final Provider<StripeCredentialsApi> stripeCredentialsApiProvider;

    public StripeCredentialsRepositoryFactory(Provider<StripeCredentialsApi> provider) {
        this.stripeCredentialsApiProvider = provider;
    }

    public static StripeCredentialsRepositoryFactory create(Provider<StripeCredentialsApi> provider) {
        return new StripeCredentialsRepositoryFactory(provider);
    }

    /**
     * Builds the repository from an API value already in hand, without the Provider; the value is
     * passed on unchecked.
     */
    public static StripeCredentialsRepository newInstance(StripeCredentialsApi stripeCredentialsApi) {
        return new StripeCredentialsRepository(stripeCredentialsApi);
    }

    @Override
    public StripeCredentialsRepository get() {
        return newInstance(this.stripeCredentialsApiProvider.get());
    }
}
