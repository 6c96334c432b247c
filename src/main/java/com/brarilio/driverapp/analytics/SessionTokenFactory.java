/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new TapAndPayManager.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class SessionTokenFactory implements Provider {

    private static final class Holder {

        private static final SessionTokenFactory INSTANCE = new SessionTokenFactory();
    }

    public static SessionTokenFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static TapAndPayManager newInstance() {
        return new TapAndPayManager();
    }

    @Override // javax.inject.Provider
    public TapAndPayManager get() {
        return newInstance();
    }
}
