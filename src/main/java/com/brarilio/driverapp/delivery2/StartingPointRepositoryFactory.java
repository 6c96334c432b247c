/*
 * Produces StartingPointRepository objects from a DasherService, a DasherDatabase, a
 * DasherExperimentHelper and a LocationTracker. The constructor or create() stores one Provider
 * field per input, and none is called until get(), which resolves all four in that order and
 * passes them to newInstance() and on to the repository constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DasherService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import javax.inject.Provider;

public final class StartingPointRepositoryFactory implements Provider {
    private final Provider<DasherService> dasherServiceProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;
    /**
     * LocationTracker comes from a different package than the other inputs and goes in as the last
     * constructor argument.
     */
    private final Provider<LocationTracker> locationTrackerProvider;

    public StartingPointRepositoryFactory(Provider<DasherService> provider, Provider<DasherDatabase> provider2, Provider<DasherExperimentHelper> provider3, Provider<LocationTracker> provider4) {
        this.dasherServiceProvider = provider;
        this.dasherDatabaseProvider = provider2;
        this.dasherExperimentHelperProvider = provider3;
        this.locationTrackerProvider = provider4;
    }

    public static StartingPointRepositoryFactory create(Provider<DasherService> provider, Provider<DasherDatabase> provider2, Provider<DasherExperimentHelper> provider3, Provider<LocationTracker> provider4) {
        return new StartingPointRepositoryFactory(provider, provider2, provider3, provider4);
    }

    public static StartingPointRepository newInstance(DasherService dasherService, DasherDatabase dasherDatabase, DasherExperimentHelper dasherExperimentHelper, LocationTracker locationTracker) {
        return new StartingPointRepository(dasherService, dasherDatabase, dasherExperimentHelper, locationTracker);
    }

    @Override
    public StartingPointRepository get() {
        // If the DasherService Provider throws, the database, helper and tracker Providers are not
        // asked and no repository is built.
        return newInstance(this.dasherServiceProvider.get(), this.dasherDatabaseProvider.get(), this.dasherExperimentHelperProvider.get(), this.locationTrackerProvider.get());
    }
}
