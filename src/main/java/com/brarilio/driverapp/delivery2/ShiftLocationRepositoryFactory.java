package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.api.LocationUpdateApi;
import javax.inject.Provider;

/**
 * Builds a ShiftLocationRepository. Its third input is a plain String, so any Provider<String> fits
 * by type.
 */
public final class ShiftLocationRepositoryFactory implements Provider {
    private final Provider<DasherService> dasherServiceProvider;
    private final Provider<LocationUpdateApi> locationUpdateApiProvider;
    private final Provider<String> stringProvider;

    public ShiftLocationRepositoryFactory(Provider<DasherService> provider, Provider<LocationUpdateApi> provider2, Provider<String> provider3) {
        this.dasherServiceProvider = provider;
        this.locationUpdateApiProvider = provider2;
        this.stringProvider = provider3;
    }

    public static ShiftLocationRepositoryFactory create(Provider<DasherService> provider, Provider<LocationUpdateApi> provider2, Provider<String> provider3) {
        return new ShiftLocationRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * The String is passed unchanged as the third constructor argument. A null from its Provider is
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
