/*
 * Supplies ScheduleDashTelemetry through the javax.inject Provider interface. The provider itself
 * is one shared object, created by the holder class on the first getInstance call, but every get
 * call builds a fresh ScheduleDashTelemetry.
 */
package com.brarilio.driverapp.core.lazy;

import javax.inject.Provider;

public final class SingletonProvider implements Provider<ScheduleDashTelemetry> {
    @Override
    public ScheduleDashTelemetry get() {
        return newInstance();
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ScheduleDashTelemetry newInstance() {
        return new ScheduleDashTelemetry();
    }

    // Holder class so the shared provider is created on first use.
    private static final class InstanceHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
