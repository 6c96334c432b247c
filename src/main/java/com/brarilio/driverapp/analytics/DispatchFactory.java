package com.brarilio.driverapp.analytics;

/**
 * One shared factory, created lazily through Holder; each get() call builds a new
 * ConnectivityChecker.
 */
public final class DispatchFactory implements k.a.a {

    private static final class Holder {

        private static final DispatchFactory INSTANCE = new DispatchFactory();
    }

    public static DispatchFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ConnectivityChecker newInstance() {
        return new ConnectivityChecker();
    }

    @Override // k.a.a
    public ConnectivityChecker get() {
        return newInstance();
    }
}
