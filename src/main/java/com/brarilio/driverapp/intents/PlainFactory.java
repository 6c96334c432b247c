/*
 * Hands out new MediaIntentFactory objects through a shared, dependency-free factory reached by
 * instance().
 */
package com.brarilio.driverapp.intents;

import javax.inject.Provider;

public final class PlainFactory implements Provider {

    // lazily created shared instance
    private static final class Holder {
        /**
         * Built on the first instance() call, when the JVM initializes Holder.
         */
        private static final PlainFactory INSTANCE = new PlainFactory();
    }

    public static PlainFactory instance() {
        return Holder.INSTANCE;
    }

    public static MediaIntentFactory newInstance() {
        return new MediaIntentFactory();
    }

    @Override
    public MediaIntentFactory get() {
        return newInstance();
    }
}
