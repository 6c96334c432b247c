/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new SchedulerFactory.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class ReceiverFactory implements Provider {

    private static final class Holder {

        private static final ReceiverFactory INSTANCE = new ReceiverFactory();
    }

    public static ReceiverFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static SchedulerFactory newInstance() {
        return new SchedulerFactory();
    }

    @Override // javax.inject.Provider
    public SchedulerFactory get() {
        return newInstance();
    }
}
