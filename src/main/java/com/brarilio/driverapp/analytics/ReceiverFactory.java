package com.brarilio.driverapp.analytics;

/**
 * One shared factory, created lazily through Holder; each get() call builds a new
 * SchedulerFactory.
 */
public final class ReceiverFactory implements k.a.a {

    private static final class Holder {

        private static final ReceiverFactory INSTANCE = new ReceiverFactory();
    }

    public static ReceiverFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static SchedulerFactory newInstance() {
        return new SchedulerFactory();
    }

    @Override // k.a.a
    public SchedulerFactory get() {
        return newInstance();
    }
}
