/*
 * Produces DepotQueueRepository objects from a single DeliveryApiService Provider, resolved afresh
 * in get() and passed to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import javax.inject.Provider;

public final class DepotQueueRepositoryFactory implements Provider {
    private final Provider<DeliveryApiService> deliveryApiServiceProvider;

    /**
     * Only stores the Provider without calling it, so constructing the factory cannot fail on the
     * Provider's account.
     */
    public DepotQueueRepositoryFactory(Provider<DeliveryApiService> provider) {
        this.deliveryApiServiceProvider = provider;
    }

    public static DepotQueueRepositoryFactory create(Provider<DeliveryApiService> provider) {
        return new DepotQueueRepositoryFactory(provider);
    }

    public static DepotQueueRepository newInstance(DeliveryApiService deliveryApiService) {
        return new DepotQueueRepository(deliveryApiService);
    }

    @Override
    public DepotQueueRepository get() {
        // A null returned by the Provider goes to the DepotQueueRepository constructor with no
        // check here.
        return newInstance(this.deliveryApiServiceProvider.get());
    }
}
