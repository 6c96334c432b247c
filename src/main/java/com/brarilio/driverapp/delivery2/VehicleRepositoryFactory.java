/*
 * Produces VehicleRepository objects from a VehicleApi and a DasherDatabase, each behind a
 * Provider field resolved in that order by get() and handed to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.VehicleApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import javax.inject.Provider;

public final class VehicleRepositoryFactory implements Provider {
    private final Provider<VehicleApi> vehicleApiProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;

    public VehicleRepositoryFactory(Provider<VehicleApi> provider, Provider<DasherDatabase> provider2) {
        this.vehicleApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static VehicleRepositoryFactory create(Provider<VehicleApi> provider, Provider<DasherDatabase> provider2) {
        return new VehicleRepositoryFactory(provider, provider2);
    }

    /**
     * Usable directly with ready values; it skips the Providers and checks nothing.
     */
    public static VehicleRepository newInstance(VehicleApi vehicleApi, DasherDatabase dasherDatabase) {
        return new VehicleRepository(vehicleApi, dasherDatabase);
    }

    @Override
    public VehicleRepository get() {
        // A new VehicleRepository per call; the database Provider is not asked if the API Provider
        // throws.
        return newInstance(this.vehicleApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
