/*
 * Injection provider that builds a new PollingHelper on each get, passing it the SchedulerFactory
 * obtained from the wrapped provider at that moment.
 */
package com.brarilio.driverapp.util;

import com.brarilio.driverapp.analytics.SchedulerFactory;

import javax.inject.Provider;

/**
 * A provider of {@link PollingHelper} instances.
 */
public final class QFromStoreProvider implements Provider {
    private final Provider<SchedulerFactory> storeProvider;

    public QFromStoreProvider(Provider<SchedulerFactory> storeProvider) {
        this.storeProvider = storeProvider;
    }

    /**
     * Creates a provider backed by the given {@link SchedulerFactory} provider.
     */
    public static QFromStoreProvider create(Provider<SchedulerFactory> storeProvider) {
        return new QFromStoreProvider(storeProvider);
    }

    @Override
    public PollingHelper get() {
        // The factory is looked up on every call, not captured once.
        return createFromStore(storeProvider.get());
    }

    /**
     * Lets a PollingHelper be built directly from a factory without a provider.
     */
    public static PollingHelper createFromStore(SchedulerFactory schedulerFactory) {
        return new PollingHelper(schedulerFactory);
    }
}
