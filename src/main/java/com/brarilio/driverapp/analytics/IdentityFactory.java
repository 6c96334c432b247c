package com.brarilio.driverapp.analytics;

import com.brarilio.android.identity.Identity;

/**
 * Builds a new AuthenticatedImageLoader per get() call, passing the Identity that identityProvider
 * returns at that moment.
 */
public final class IdentityFactory implements k.a.a {

    private final k.a.a<Identity> identityProvider;

    public IdentityFactory(k.a.a<Identity> provider) {
        this.identityProvider = provider;
    }

    public static IdentityFactory create(k.a.a<Identity> provider) {
        return new IdentityFactory(provider);
    }

    public static AuthenticatedImageLoader newInstance(Identity identity) {
        return new AuthenticatedImageLoader(identity);
    }

    @Override // k.a.a
    public AuthenticatedImageLoader get() {
        return newInstance(this.identityProvider.get());
    }
}
