/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new BuildInfo.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class NetworkStateFactory implements Provider {
    private static final class Holder {

        private static final NetworkStateFactory INSTANCE = new NetworkStateFactory();
    }

    public static NetworkStateFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static BuildInfo newInstance() {
        return new BuildInfo();
    }

    @Override // javax.inject.Provider
    public BuildInfo get() {
        return newInstance();
    }
}
