/*
 * Hands out one shared factory through getInstance(), which the holder class creates on first use.
 * Each get() or newInstance() call builds a new GlideProvider.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class ReportFactory implements Provider {

    private static final class Holder {

        private static final ReportFactory INSTANCE = new ReportFactory();
    }

    public static ReportFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static GlideProvider newInstance() {
        return new GlideProvider();
    }

    @Override // javax.inject.Provider
    public GlideProvider get() {
        return newInstance();
    }
}
