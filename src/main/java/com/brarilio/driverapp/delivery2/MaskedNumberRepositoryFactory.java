/*
 * Produces MaskedNumberRepository objects from a DeliveryApiService, a DasherDatabase and a
 * DasherExperimentHelper. Each input has its own Provider field, set once by the constructor or
 * create(). get() resolves the three Providers in that order and passes the results to
 * newInstance(), which is the only place in this class the repository constructor is called.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import javax.inject.Provider;

public final class MaskedNumberRepositoryFactory implements Provider {
    private final Provider<DeliveryApiService> deliveryApiServiceProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    public MaskedNumberRepositoryFactory(Provider<DeliveryApiService> provider, Provider<DasherDatabase> provider2, Provider<DasherExperimentHelper> provider3) {
        this.deliveryApiServiceProvider = provider;
        this.dasherDatabaseProvider = provider2;
        this.dasherExperimentHelperProvider = provider3;
    }

    public static MaskedNumberRepositoryFactory create(Provider<DeliveryApiService> provider, Provider<DasherDatabase> provider2, Provider<DasherExperimentHelper> provider3) {
        return new MaskedNumberRepositoryFactory(provider, provider2, provider3);
    }

    public static MaskedNumberRepository newInstance(DeliveryApiService deliveryApiService, DasherDatabase dasherDatabase, DasherExperimentHelper dasherExperimentHelper) {
        return new MaskedNumberRepository(deliveryApiService, dasherDatabase, dasherExperimentHelper);
    }

    @Override
    public MaskedNumberRepository get() {
        // Nothing is cached: a second get() calls all three Providers again and returns a
        // different repository object.
        return newInstance(this.deliveryApiServiceProvider.get(), this.dasherDatabaseProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
