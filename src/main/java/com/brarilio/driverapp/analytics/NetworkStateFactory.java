package com.brarilio.driverapp.analytics;

/**
 * One shared factory, created lazily through Holder; each get() call builds a new BuildInfo.
 */
public final class NetworkStateFactory implements k.a.a {
    private static final class Holder {

        private static final NetworkStateFactory INSTANCE = new NetworkStateFactory();
    }

    public static NetworkStateFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static BuildInfo newInstance() {
        return new BuildInfo();
    }

    @Override // k.a.a
    public BuildInfo get() {
        return newInstance();
    }
}
