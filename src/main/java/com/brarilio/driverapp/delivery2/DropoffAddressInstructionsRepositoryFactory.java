/*
 * Produces DropoffAddressInstructionsRepository objects from a DeliveryApiService, with the same
 * split as the other factories here: a stored Provider, a get() that resolves it, and a static
 * newInstance() that runs the constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import javax.inject.Provider;

public final class DropoffAddressInstructionsRepositoryFactory implements Provider {
    private final Provider<DeliveryApiService> deliveryApiServiceProvider;

    /**
     * Only stores the Provider; nothing is fetched until get(), so a Provider that fails surfaces
     * there rather than at construction.
     */
    public DropoffAddressInstructionsRepositoryFactory(Provider<DeliveryApiService> provider) {
        this.deliveryApiServiceProvider = provider;
    }

    public static DropoffAddressInstructionsRepositoryFactory create(Provider<DeliveryApiService> provider) {
        return new DropoffAddressInstructionsRepositoryFactory(provider);
    }

    public static DropoffAddressInstructionsRepository newInstance(DeliveryApiService deliveryApiService) {
        return new DropoffAddressInstructionsRepository(deliveryApiService);
    }

    /**
     * Returns a fresh repository on each call. The DeliveryApiService is fetched from the stored
     * Provider at call time.
     */
    @Override
    public DropoffAddressInstructionsRepository get() {
        return newInstance(this.deliveryApiServiceProvider.get());
    }
}
