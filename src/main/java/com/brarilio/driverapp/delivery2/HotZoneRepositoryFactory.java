/*
 * Produces HotZoneRepository objects from a DasherService, resolved from the stored Provider
 * inside get() and handed to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import javax.inject.Provider;

public final class HotZoneRepositoryFactory implements Provider {
    private final Provider<DasherService> dasherServiceProvider;

    public HotZoneRepositoryFactory(Provider<DasherService> provider) {
        this.dasherServiceProvider = provider;
    }

    public static HotZoneRepositoryFactory create(Provider<DasherService> provider) {
        return new HotZoneRepositoryFactory(provider);
    }

    public static HotZoneRepository newInstance(DasherService dasherService) {
        return new HotZoneRepository(dasherService);
    }

    @Override
    public HotZoneRepository get() {
        // A new HotZoneRepository per call; whether the service is new or shared is up to its
        // Provider.
        return newInstance(this.dasherServiceProvider.get());
    }
}
