package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;

/**
 * Builds a HotZoneRepository from a single DasherService.
 */
public final class HotZoneRepositoryFactory implements k.a.a {
    private final k.a.a<DasherService> dasherServiceProvider;

    public HotZoneRepositoryFactory(k.a.a<DasherService> provider) {
        this.dasherServiceProvider = provider;
    }

    public static HotZoneRepositoryFactory create(k.a.a<DasherService> provider) {
        return new HotZoneRepositoryFactory(provider);
    }

    public static HotZoneRepository newInstance(DasherService dasherService) {
        return new HotZoneRepository(dasherService);
    }

    /**
     * Constructs a new HotZoneRepository on each call after fetching the service.
     */
    @Override
    public HotZoneRepository get() {
        return newInstance(this.dasherServiceProvider.get());
    }
}
