/*
 * Hands out one shared factory through getInstance(), which the nested holder class creates on
 * first use. It builds a new BitmapUtils on every get() or newInstance() call.
 */
package com.brarilio.driverapp.analytics;

import javax.inject.Provider;

public final class BitmapUtilsFactory implements Provider {

    private static final class Holder {

        private static final BitmapUtilsFactory INSTANCE = new BitmapUtilsFactory();
    }

    public static BitmapUtilsFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static BitmapUtils newInstance() {
        return new BitmapUtils();
    }

    @Override // javax.inject.Provider
    public BitmapUtils get() {
        return newInstance();
    }
}
