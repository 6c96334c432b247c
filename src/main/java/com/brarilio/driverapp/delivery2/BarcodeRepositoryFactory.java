/*
 * Produces BarcodeRepository objects from a DeliveryApiService and a DasherExperimentHelper. The
 * two Provider fields are set once by the constructor or create(), and get() pulls a value from
 * each and hands them to newInstance(), which calls the constructor.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import javax.inject.Provider;

public final class BarcodeRepositoryFactory implements Provider {
    private final Provider<DeliveryApiService> deliveryApiServiceProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

    public BarcodeRepositoryFactory(Provider<DeliveryApiService> provider, Provider<DasherExperimentHelper> provider2) {
        this.deliveryApiServiceProvider = provider;
        this.dasherExperimentHelperProvider = provider2;
    }

    public static BarcodeRepositoryFactory create(Provider<DeliveryApiService> provider, Provider<DasherExperimentHelper> provider2) {
        return new BarcodeRepositoryFactory(provider, provider2);
    }

    public static BarcodeRepository newInstance(DeliveryApiService deliveryApiService, DasherExperimentHelper dasherExperimentHelper) {
        return new BarcodeRepository(deliveryApiService, dasherExperimentHelper);
    }

    @Override
    public BarcodeRepository get() {
        // Each call builds a new BarcodeRepository; whether the service and helper are shared
        // between them depends on what the Providers return.
        return newInstance(this.deliveryApiServiceProvider.get(), this.dasherExperimentHelperProvider.get());
    }
}
