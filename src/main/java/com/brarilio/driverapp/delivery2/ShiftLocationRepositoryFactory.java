package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.api.LocationUpdateApi;

/**
 * Builds a ShiftLocationRepository. Its third input is a plain String, so any k.a.a<String> fits
 * by type.
 */
public final class ShiftLocationRepositoryFactory implements k.a.a {
    private final k.a.a<DasherService> dasherServiceProvider;
    private final k.a.a<LocationUpdateApi> locationUpdateApiProvider;
    private final k.a.a<String> stringProvider;

    public ShiftLocationRepositoryFactory(k.a.a<DasherService> provider, k.a.a<LocationUpdateApi> provider2, k.a.a<String> provider3) {
        this.dasherServiceProvider = provider;
        this.locationUpdateApiProvider = provider2;
        this.stringProvider = provider3;
    }

    public static ShiftLocationRepositoryFactory create(k.a.a<DasherService> provider, k.a.a<LocationUpdateApi> provider2, k.a.a<String> provider3) {
        return new ShiftLocationRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * The String is passed unchanged as the third constructor argument. A null from its k.a.a is
     * not rejected here.
     */
    public static ShiftLocationRepository newInstance(DasherService dasherService, LocationUpdateApi locationUpdateApi, String str) {
        return new ShiftLocationRepository(dasherService, locationUpdateApi, str);
    }

    @Override
    public ShiftLocationRepository get() {
        return newInstance(this.dasherServiceProvider.get(), this.locationUpdateApiProvider.get(), this.stringProvider.get());
    }
}
