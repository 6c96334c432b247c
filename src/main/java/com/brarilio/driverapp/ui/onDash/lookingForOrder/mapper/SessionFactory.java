/*
 * Produces HotSpotUiMapper objects for injection from a single ResourceProvider provider; get
 * resolves that provider and passes the result to newInstance, creating a new mapper on every
 * call.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper;

import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class SessionFactory implements Provider<HotSpotUiMapper> {

    private final Provider<ResourceProvider> provider;

    public SessionFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Provider<ResourceProvider> provider) {
        return new SessionFactory(provider);
    }

    /**
     * Usable without a factory instance when a ResourceProvider is already at hand.
     */
    public static HotSpotUiMapper newInstance(ResourceProvider resourceProvider) {
        return new HotSpotUiMapper(resourceProvider);
    }

    @Override
    public HotSpotUiMapper get() {
        return newInstance(this.provider.get());
    }
}
