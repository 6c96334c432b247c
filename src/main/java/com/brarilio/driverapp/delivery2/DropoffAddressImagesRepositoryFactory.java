/*
 * Produces DropoffAddressImagesRepository objects from a DeliveryApiService. The constructor or
 * create() stores the Provider, get() resolves it, and the static newInstance() performs the
 * construction, so callers with a service in hand can use newInstance() directly.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import javax.inject.Provider;

public final class DropoffAddressImagesRepositoryFactory implements Provider {
    private final Provider<DeliveryApiService> deliveryApiServiceProvider;

    public DropoffAddressImagesRepositoryFactory(Provider<DeliveryApiService> provider) {
        this.deliveryApiServiceProvider = provider;
    }

    public static DropoffAddressImagesRepositoryFactory create(Provider<DeliveryApiService> provider) {
        return new DropoffAddressImagesRepositoryFactory(provider);
    }

    /**
     * Passes the service through unchecked; a null argument reaches the repository constructor.
     */
    public static DropoffAddressImagesRepository newInstance(DeliveryApiService deliveryApiService) {
        return new DropoffAddressImagesRepository(deliveryApiService);
    }

    /**
     * Each call makes a new instance. The DeliveryApiService comes from the stored Provider at call
     * time, not at construction.
     */
    @Override
    public DropoffAddressImagesRepository get() {
        return newInstance(this.deliveryApiServiceProvider.get());
    }
}
