package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;

/**
 * Builds a DropoffAddressInstructionsRepository from a DeliveryApiService.
 */
public final class DropoffAddressInstructionsRepositoryFactory implements k.a.a {
    private final k.a.a<DeliveryApiService> deliveryApiServiceProvider;

    public DropoffAddressInstructionsRepositoryFactory(k.a.a<DeliveryApiService> provider) {
        this.deliveryApiServiceProvider = provider;
    }

    public static DropoffAddressInstructionsRepositoryFactory create(k.a.a<DeliveryApiService> provider) {
        return new DropoffAddressInstructionsRepositoryFactory(provider);
    }

    public static DropoffAddressInstructionsRepository newInstance(DeliveryApiService deliveryApiService) {
        return new DropoffAddressInstructionsRepository(deliveryApiService);
    }

    /**
     * Returns a fresh repository on each call. The DeliveryApiService is fetched from the stored
     * k.a.a at call time.
     */
    @Override
    public DropoffAddressInstructionsRepository get() {
        return newInstance(this.deliveryApiServiceProvider.get());
    }
}
