package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;

/**
 * Builds a DropoffAddressImagesRepository from a DeliveryApiService.
 */
public final class DropoffAddressImagesRepositoryFactory implements k.a.a {
    private final k.a.a<DeliveryApiService> deliveryApiServiceProvider;

    public DropoffAddressImagesRepositoryFactory(k.a.a<DeliveryApiService> provider) {
        this.deliveryApiServiceProvider = provider;
    }

    public static DropoffAddressImagesRepositoryFactory create(k.a.a<DeliveryApiService> provider) {
        return new DropoffAddressImagesRepositoryFactory(provider);
    }

    public static DropoffAddressImagesRepository newInstance(DeliveryApiService deliveryApiService) {
        return new DropoffAddressImagesRepository(deliveryApiService);
    }

    /**
     * Each call makes a new instance. The DeliveryApiService comes from the stored k.a.a at call
     * time, not at construction.
     */
    @Override
    public DropoffAddressImagesRepository get() {
        return newInstance(this.deliveryApiServiceProvider.get());
    }
}
