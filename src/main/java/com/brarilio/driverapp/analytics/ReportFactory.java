package com.brarilio.driverapp.analytics;

/**
 * Single factory instance, created lazily by Holder; every get() returns a new GlideProvider.
 */
public final class ReportFactory implements k.a.a {

    private static final class Holder {

        private static final ReportFactory INSTANCE = new ReportFactory();
    }

    public static ReportFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static GlideProvider newInstance() {
        return new GlideProvider();
    }

    @Override // k.a.a
    public GlideProvider get() {
        return newInstance();
    }
}
