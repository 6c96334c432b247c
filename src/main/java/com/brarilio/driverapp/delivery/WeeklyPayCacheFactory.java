package com.brarilio.driverapp.delivery;

import k.a.a;

/**
 * One shared factory, created on the first getInstance(). Each get() still returns a new
 * WeeklyPayCache.
 */
public final class WeeklyPayCacheFactory implements a<WeeklyPayCache> {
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
