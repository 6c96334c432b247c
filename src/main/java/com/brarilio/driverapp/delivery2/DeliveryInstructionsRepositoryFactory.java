/*
 * Produces DeliveryInstructionsRepository objects from an AdditionalInstructionsApi and a
 * DasherDatabase. The constructor and create() store two Provider fields; get() resolves the API
 * Provider first, then the database Provider, and hands both to newInstance(), which can also be
 * called directly.
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.AdditionalInstructionsApi;
import com.brarilio.driverapp.core.database.DasherDatabase;
import javax.inject.Provider;

public final class DeliveryInstructionsRepositoryFactory implements Provider {
    private final Provider<AdditionalInstructionsApi> additionalInstructionsApiProvider;
    private final Provider<DasherDatabase> dasherDatabaseProvider;

    public DeliveryInstructionsRepositoryFactory(Provider<AdditionalInstructionsApi> provider, Provider<DasherDatabase> provider2) {
        this.additionalInstructionsApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static DeliveryInstructionsRepositoryFactory create(Provider<AdditionalInstructionsApi> provider, Provider<DasherDatabase> provider2) {
        return new DeliveryInstructionsRepositoryFactory(provider, provider2);
    }

    public static DeliveryInstructionsRepository newInstance(AdditionalInstructionsApi additionalInstructionsApi, DasherDatabase dasherDatabase) {
        return new DeliveryInstructionsRepository(additionalInstructionsApi, dasherDatabase);
    }

    @Override
    public DeliveryInstructionsRepository get() {
        // A new repository is built on every call; a failure in the API Provider ends the call
        // before the database Provider is asked.
        return newInstance(this.additionalInstructionsApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
