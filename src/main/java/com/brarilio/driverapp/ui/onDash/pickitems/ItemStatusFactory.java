package com.brarilio.driverapp.ui.onDash.pickitems;

import com.brarilio.driverapp.util.ResourceProvider;

import k.a.a;

/**
 * Yields the PickItemMapper that CancelFactory accepts; a new mapper is built per get(), reading
 * the ResourceProvider source each time.
 */
public final class ItemStatusFactory implements a<PickItemMapper> {

    private final a<ResourceProvider> orderRepositoryProvider;

    public ItemStatusFactory(a<ResourceProvider> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static ItemStatusFactory create(a<ResourceProvider> orderRepositoryProvider) {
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
