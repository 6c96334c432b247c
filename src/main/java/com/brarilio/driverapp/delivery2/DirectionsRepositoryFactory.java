package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.MapsApi;

/**
 * Builds a DirectionsRepository from a single MapsApi dependency.
 */
public final class DirectionsRepositoryFactory implements k.a.a {
    private final k.a.a<MapsApi> mapsApiProvider;

    public DirectionsRepositoryFactory(k.a.a<MapsApi> provider) {
        this.mapsApiProvider = provider;
    }

    public static DirectionsRepositoryFactory create(k.a.a<MapsApi> provider) {
        return new DirectionsRepositoryFactory(provider);
    }

    public static DirectionsRepository newInstance(MapsApi mapsApi) {
        return new DirectionsRepository(mapsApi);
    }

    /**
     * Every call constructs a new DirectionsRepository, and nothing is cached here.
     */
    @Override
    public DirectionsRepository get() {
        return newInstance(this.mapsApiProvider.get());
    }
}
