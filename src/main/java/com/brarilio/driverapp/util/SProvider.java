/*
 * Singleton provider that returns a new DateTimeProvider on every get; the nested holder class
 * creates the single instance when getInstance is first called.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

/**
 * A provider of {@link DateTimeProvider} instances.
 */
public final class SProvider implements Provider {

    public static SProvider getInstance() { return SingletonHolder.INSTANCE; }

    /**
     * Creates {@link DateTimeProvider} instance.
     */
    public static DateTimeProvider create() {
        return new DateTimeProvider();
    }

    @Override
    public DateTimeProvider get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final SProvider INSTANCE = new SProvider();
    }
}
