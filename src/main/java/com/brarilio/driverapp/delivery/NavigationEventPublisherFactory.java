/*
 * Factory for NavigationEventPublisher with no dependencies. It is shared as one instance via
 * getInstance, yet each get still builds a new publisher.
 */
package com.brarilio.driverapp.delivery;

import javax.inject.Provider;

public final class NavigationEventPublisherFactory implements Provider {
    @Override
    public NavigationEventPublisher get() {
        return newInstance();
    }

    public static NavigationEventPublisherFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static NavigationEventPublisher newInstance() {
        return new NavigationEventPublisher();
    }

    /**
     * The JVM initializes this holder only on first access, so the shared factory is created
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final NavigationEventPublisherFactory instance = new NavigationEventPublisherFactory();
    }
}
