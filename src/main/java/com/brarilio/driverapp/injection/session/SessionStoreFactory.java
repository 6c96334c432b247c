package com.brarilio.driverapp.injection.session;

import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Builds an ErrorMessageProvider and caches nothing, so every get() constructs a fresh instance.
 */
public final class SessionStoreFactory implements k.a.a {
    /**
     * Supplies the ResourceProvider handed to ErrorMessageProvider. It is read again on each
     * get().
     */
    private final k.a.a<ResourceProvider> sessionStateProvider;

    public SessionStoreFactory(k.a.a<ResourceProvider> sessionStateProvider) {
        this.sessionStateProvider = sessionStateProvider;
    }

    public static SessionStoreFactory create(k.a.a<ResourceProvider> sessionStateProvider) {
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
