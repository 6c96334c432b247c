/*
 * Supplies AuthenticatedImageLoader objects for injection. Each get() asks the Identity provider
 * for an Identity and builds a new loader with it, so no loader is reused between calls.
 */
package com.brarilio.driverapp.analytics;

import com.brarilio.android.identity.Identity;
import javax.inject.Provider;

public final class IdentityFactory implements Provider {

    private final Provider<Identity> identityProvider;

    public IdentityFactory(Provider<Identity> provider) {
        this.identityProvider = provider;
    }

    public static IdentityFactory create(Provider<Identity> provider) {
        return new IdentityFactory(provider);
    }

    /**
     * Builds directly from an Identity already in hand, the same way get() does.
     */
    public static AuthenticatedImageLoader newInstance(Identity identity) {
        return new AuthenticatedImageLoader(identity);
    }

    @Override // javax.inject.Provider
    public AuthenticatedImageLoader get() {
        return newInstance(this.identityProvider.get());
    }
}
