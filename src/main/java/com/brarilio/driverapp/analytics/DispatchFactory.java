/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new ConnectivityChecker.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class DispatchFactory implements Provider {

    private static final class Holder {

        private static final DispatchFactory INSTANCE = new DispatchFactory();
    }

    public static DispatchFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ConnectivityChecker newInstance() {
        return new ConnectivityChecker();
    }

    @Override // javax.inject.Provider
    public ConnectivityChecker get() {
        return newInstance();
    }
}
