package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.VehicleApi;
import com.brarilio.driverapp.core.database.DasherDatabase;

/**
 * Builds a VehicleRepository from a VehicleApi and a DasherDatabase.
 */
public final class VehicleRepositoryFactory implements k.a.a {
    private final k.a.a<VehicleApi> vehicleApiProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;

    public VehicleRepositoryFactory(k.a.a<VehicleApi> provider, k.a.a<DasherDatabase> provider2) {
        this.vehicleApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static VehicleRepositoryFactory create(k.a.a<VehicleApi> provider, k.a.a<DasherDatabase> provider2) {
        return new VehicleRepositoryFactory(provider, provider2);
    }

    public static VehicleRepository newInstance(VehicleApi vehicleApi, DasherDatabase dasherDatabase) {
        return new VehicleRepository(vehicleApi, dasherDatabase);
    }

    /**
     * Fetches both dependencies, the API first, and returns a new VehicleRepository on every call.
     */
    @Override
    public VehicleRepository get() {
        return newInstance(this.vehicleApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
