package com.brarilio.driverapp.analytics;

/**
 * Single factory instance, created lazily by Holder; every get() returns a new DateProvider.
 */
public final class ClockFactory implements k.a.a {

    private static final class Holder {

        private static final ClockFactory INSTANCE = new ClockFactory();
    }

    public static ClockFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static DateProvider newInstance() {
        return new DateProvider();
    }

    @Override // k.a.a
    public DateProvider get() {
        return newInstance();
    }
}
