/*
 * Singleton provider: the holder class creates one factory instance, lazily and thread-safely on
 * first use. Each get() still returns a new WeeklyPayCache.
 */
package com.brarilio.driverapp.delivery;

import javax.inject.Provider;

public final class WeeklyPayCacheFactory implements Provider<WeeklyPayCache> {
    @Override
    public WeeklyPayCache get() {
        return newWeeklyPayCache();
    }

    public static WeeklyPayCacheFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static WeeklyPayCache newWeeklyPayCache() {
        return new WeeklyPayCache();
    }

    private static final class InstanceHolder {
        private static final WeeklyPayCacheFactory INSTANCE = new WeeklyPayCacheFactory();
    }
}
