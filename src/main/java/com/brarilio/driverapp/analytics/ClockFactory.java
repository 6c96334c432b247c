/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new DateProvider.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class ClockFactory implements Provider {

    private static final class Holder {

        private static final ClockFactory INSTANCE = new ClockFactory();
    }

    public static ClockFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static DateProvider newInstance() {
        return new DateProvider();
    }

    @Override // javax.inject.Provider
    public DateProvider get() {
        return newInstance();
    }
}
