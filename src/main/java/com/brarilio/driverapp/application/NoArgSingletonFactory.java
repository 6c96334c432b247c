/*
 * Provides new TooltipReminder objects through one shared factory object that needs no
 * dependencies.
 */
package com.brarilio.driverapp.application;

import javax.inject.Provider;

public final class NoArgSingletonFactory implements Provider {

    // lazily created shared instance
    private static final class Holder {
        /**
         * The JVM initializes Holder once, on the first instance() call, so the factory is built
         * only then.
         */
        private static final NoArgSingletonFactory INSTANCE = new NoArgSingletonFactory();
    }

    public static NoArgSingletonFactory instance() {
        return Holder.INSTANCE;
    }

    public static TooltipReminder newInstance() {
        return new TooltipReminder();
    }

    @Override
    public TooltipReminder get() {
        return newInstance();
    }
}
