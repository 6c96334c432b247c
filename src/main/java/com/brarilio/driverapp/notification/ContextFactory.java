/*
 * Supplies a new NotificationsChecker on each get() call, built from whatever Context the wrapped
 * provider returns at that moment; create and newInstance are static shortcuts to the same
 * construction, and nothing is cached between calls.
 */
package com.brarilio.driverapp.notification;

import android.content.Context;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static NotificationsChecker newInstance(Context context) {
        return new NotificationsChecker(context);
    }

    public NotificationsChecker get() {
        return newInstance(this.contextProvider.get());
    }
}
