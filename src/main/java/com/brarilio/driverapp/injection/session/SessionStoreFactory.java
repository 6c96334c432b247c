/*
 * Creates ErrorMessageProvider objects around a ResourceProvider, which get takes from the stored
 * javax.inject.Provider at call time. Each call yields a separate ErrorMessageProvider.
 */
package com.brarilio.driverapp.injection.session;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class SessionStoreFactory implements Provider {
    /**
     * Supplies the ResourceProvider passed to the ErrorMessageProvider constructor.
     */
    private final Provider<ResourceProvider> sessionStateProvider;

    public SessionStoreFactory(Provider<ResourceProvider> sessionStateProvider) {
        this.sessionStateProvider = sessionStateProvider;
    }

    public static SessionStoreFactory create(Provider<ResourceProvider> sessionStateProvider) {
        return new SessionStoreFactory(sessionStateProvider);
    }

    public static ErrorMessageProvider newInstance(ResourceProvider resourceProvider) {
        return new ErrorMessageProvider(resourceProvider);
    }

    @Override
    public ErrorMessageProvider get() {
        return newInstance(sessionStateProvider.get());
    }
}
