/*
 * Provides DeepLinkHandler objects for injection, and provides itself through one shared factory
 * instance.
 */
package com.brarilio.driverapp.deeplink;

import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements Provider {

    // Lazily created shared factory instance.
    private static final class SingletonHolder {
        private static final DeepLinkHandlerFactory INSTANCE = new DeepLinkHandlerFactory();
    }

    public static DeepLinkHandlerFactory getInstance() {
        // Class initialization of the holder runs once, on the first call.
        return SingletonHolder.INSTANCE;
    }

    public static DeepLinkHandler newInstance() {
        return new DeepLinkHandler();
    }

    @Override
    public DeepLinkHandler get() {
        // Each call creates a new handler; only the factory is shared.
        return newInstance();
    }
}
