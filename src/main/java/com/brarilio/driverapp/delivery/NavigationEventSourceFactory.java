/*
 * A javax.inject Provider with one shared instance, reached through getInstance, that builds a new
 * NavigationEventSource on every get.
 */
package com.brarilio.driverapp.delivery;

import javax.inject.Provider;

public final class NavigationEventSourceFactory implements Provider {
    public static NavigationEventSourceFactory getInstance() {
        return NavigationEventSourceFactory.InstanceHolder.instance;
    }

    public static NavigationEventSource createNavigationEventSource() {
        return new NavigationEventSource();
    }

    @Override
    public NavigationEventSource get() {
        return createNavigationEventSource();
    }

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the shared instance
     * is created lazily and once.
     */
    private static final class InstanceHolder {
        private static final NavigationEventSourceFactory instance = new NavigationEventSourceFactory();
    }
}
