package com.brarilio.driverapp.analytics;

import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Builds a new DurationFormatter on each get() call, wrapping the ResourceProvider currently
 * supplied by resourceProvider.
 */
public final class OrderStateFactory implements k.a.a {

    private final k.a.a<ResourceProvider> resourceProvider;

    public OrderStateFactory(k.a.a<ResourceProvider> provider) {
        this.resourceProvider = provider;
    }

    public static OrderStateFactory create(k.a.a<ResourceProvider> provider) {
        return new OrderStateFactory(provider);
    }

    public static DurationFormatter newInstance(ResourceProvider resourceProvider) {
        return new DurationFormatter(resourceProvider);
    }

    @Override // k.a.a
    public DurationFormatter get() {
        return newInstance(this.resourceProvider.get());
    }
}
