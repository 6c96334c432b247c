/*
 * Singleton provider that returns a new PlayServicesError on every get; the nested holder class
 * creates the single instance when getInstance is first called.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

/**
 * A provider of {@link PlayServicesError} instances.
 */
public final class VProvider implements Provider {

    public static VProvider getInstance() { return SingletonHolder.INSTANCE; }

    /**
     * Creates {@link PlayServicesError} instance.
     */
    public static PlayServicesError create() {
        return new PlayServicesError();
    }

    @Override
    public PlayServicesError get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final VProvider INSTANCE = new VProvider();
    }
}
