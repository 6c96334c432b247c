/*
 * Supplies DurationFormatter objects for injection. Each get() asks the ResourceProvider provider
 * for its value and builds a new formatter around it, so every call returns a separate formatter.
 */
package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class OrderStateFactory implements Provider {

    private final Provider<ResourceProvider> resourceProvider;

    public OrderStateFactory(Provider<ResourceProvider> provider) {
        this.resourceProvider = provider;
    }

    public static OrderStateFactory create(Provider<ResourceProvider> provider) {
        return new OrderStateFactory(provider);
    }

    /**
     * Builds directly from a ResourceProvider already in hand, the same way get() does.
     */
    public static DurationFormatter newInstance(ResourceProvider resourceProvider) {
        return new DurationFormatter(resourceProvider);
    }

    @Override // javax.inject.Provider
    public DurationFormatter get() {
        return newInstance(this.resourceProvider.get());
    }
}
