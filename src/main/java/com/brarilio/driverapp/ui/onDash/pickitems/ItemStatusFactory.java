/*
 * Supplies PickItemMapper objects for injection from one ResourceProvider provider; get resolves
 * it and passes the result to newInstance, which constructs a new mapper each call.
 */
package com.brarilio.driverapp.ui.onDash.pickitems;

import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class ItemStatusFactory implements Provider<PickItemMapper> {

    /**
     * Holds the provider of the ResourceProvider each mapper is built with.
     */
    private final Provider<ResourceProvider> orderRepositoryProvider;

    public ItemStatusFactory(Provider<ResourceProvider> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static ItemStatusFactory create(Provider<ResourceProvider> orderRepositoryProvider) {
        return new ItemStatusFactory(orderRepositoryProvider);
    }

    public static PickItemMapper newInstance(ResourceProvider resourceProvider) {
        return new PickItemMapper(resourceProvider);
    }

    @Override
    public PickItemMapper get() {
        return newInstance(this.orderRepositoryProvider.get());
    }
}
