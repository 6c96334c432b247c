/*
 * Singleton provider that returns a new DateProvider on every get; the nested holder class creates
 * the single instance when getInstance is first called.
 */
package com.brarilio.driverapp.util;

import javax.inject.Provider;

/**
 * A provider of {@link DateProvider} instances.
 */
public final class QProvider implements Provider {

    public static QProvider getInstance() { return SingletonHolder.INSTANCE; }

    /**
     * Creates {@link DateProvider} instance.
     */
    public static DateProvider create() {
        return new DateProvider();
    }

    @Override
    public DateProvider get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final QProvider INSTANCE = new QProvider();
    }
}
