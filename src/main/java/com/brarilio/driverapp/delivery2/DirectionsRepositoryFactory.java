/*
 * Produces DirectionsRepository objects by resolving a stored MapsApi Provider in get() and
 * passing the result to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.MapsApi;
import javax.inject.Provider;

public final class DirectionsRepositoryFactory implements Provider {
    private final Provider<MapsApi> mapsApiProvider;

    public DirectionsRepositoryFactory(Provider<MapsApi> provider) {
        this.mapsApiProvider = provider;
    }

    public static DirectionsRepositoryFactory create(Provider<MapsApi> provider) {
        return new DirectionsRepositoryFactory(provider);
    }

    public static DirectionsRepository newInstance(MapsApi mapsApi) {
        return new DirectionsRepository(mapsApi);
    }

    @Override
    public DirectionsRepository get() {
        // Builds a new repository per call, and the MapsApi Provider is asked again each time.
        return newInstance(this.mapsApiProvider.get());
    }
}
