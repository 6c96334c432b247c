package com.brarilio.driverapp.notification;

import android.content.Context;

/**
 * Provides a NotificationsChecker built from the injected Context provider.
 */
public final class ContextFactory implements k.a.a {
    private final k.a.a<Context> contextProvider;

    public ContextFactory(k.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(k.a.a<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static NotificationsChecker newInstance(Context context) {
        return new NotificationsChecker(context);
    }

    /**
     * Resolves the Context on each call and builds a new NotificationsChecker, so no instance is
     * cached here.
     */
    public NotificationsChecker get() {
        return newInstance(this.contextProvider.get());
    }
}
