package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.di.DasherExperimentHelper;

/**
 * Builds a MaskedNumberRepository from a DeliveryApiService, a DasherDatabase and a
 * DasherExperimentHelper.
 */
public final class MaskedNumberRepositoryFactory implements k.a.a {
    private final k.a.a<DeliveryApiService> deliveryApiServiceProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider;

    public MaskedNumberRepositoryFactory(k.a.a<DeliveryApiService> provider, k.a.a<DasherDatabase> provider2, k.a.a<DasherExperimentHelper> provider3) {
        this.deliveryApiServiceProvider = provider;
        this.dasherDatabaseProvider = provider2;
        this.dasherExperimentHelperProvider = provider3;
    }

    public static MaskedNumberRepositoryFactory create(k.a.a<DeliveryApiService> provider, k.a.a<DasherDatabase> provider2, k.a.a<DasherExperimentHelper> provider3) {
        return new MaskedNumberRepositoryFactory(provider, provider2, provider3);
    }

    /**
     * This static path is for callers that already hold the three dependencies. Argument order
     * matches the constructor.
     */
    public static MaskedNumberRepository newInstance(DeliveryApiService deliveryApiService, DasherDatabase dasherDatabase, DasherExperimentHelper dasherExperimentHelper) {
        return new MaskedNumberRepository(deliveryApiService, dasherDatabase, dasherExperimentHelper);
    }

    /**
     * All three dependencies are fetched on each call, and a new repository is returned every
     * time.
     */
    @Override
    public MaskedNumberRepository get() {
        return newInstance(this.deliveryApiServiceProvider.get(), this.dasherDatabaseProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
