/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new IntentFilterFactory.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class SessionStoreFactory implements Provider {

    private static final class Holder {

        private static final SessionStoreFactory INSTANCE = new SessionStoreFactory();
    }

    public static SessionStoreFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static IntentFilterFactory newInstance() {
        return new IntentFilterFactory();
    }

    @Override // javax.inject.Provider
    public IntentFilterFactory get() {
        return newInstance();
    }
}
