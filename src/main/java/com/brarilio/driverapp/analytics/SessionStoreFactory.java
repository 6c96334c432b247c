package com.brarilio.driverapp.analytics;

/**
 * One shared factory instance, created lazily by Holder; each get() still builds a new
 * IntentFilterFactory.
 */
public final class SessionStoreFactory implements k.a.a {

    private static final class Holder {

        private static final SessionStoreFactory INSTANCE = new SessionStoreFactory();
    }

    public static SessionStoreFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static IntentFilterFactory newInstance() {
        return new IntentFilterFactory();
    }

    @Override // k.a.a
    public IntentFilterFactory get() {
        return newInstance();
    }
}
