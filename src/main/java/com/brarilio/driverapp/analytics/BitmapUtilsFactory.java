package com.brarilio.driverapp.analytics;

/**
 * Single factory instance, created lazily by Holder; every get() returns a new BitmapUtils.
 */
public final class BitmapUtilsFactory implements k.a.a {

    private static final class Holder {

        private static final BitmapUtilsFactory INSTANCE = new BitmapUtilsFactory();
    }

    public static BitmapUtilsFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static BitmapUtils newInstance() {
        return new BitmapUtils();
    }

    @Override // k.a.a
    public BitmapUtils get() {
        return newInstance();
    }
}
