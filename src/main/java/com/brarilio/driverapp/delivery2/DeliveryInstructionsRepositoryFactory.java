package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.AdditionalInstructionsApi;
import com.brarilio.driverapp.core.database.DasherDatabase;

/**
 * Builds a DeliveryInstructionsRepository from an AdditionalInstructionsApi and a DasherDatabase.
 */
public final class DeliveryInstructionsRepositoryFactory implements k.a.a {
    private final k.a.a<AdditionalInstructionsApi> additionalInstructionsApiProvider;
    private final k.a.a<DasherDatabase> dasherDatabaseProvider;

    public DeliveryInstructionsRepositoryFactory(k.a.a<AdditionalInstructionsApi> provider, k.a.a<DasherDatabase> provider2) {
        this.additionalInstructionsApiProvider = provider;
        this.dasherDatabaseProvider = provider2;
    }

    public static DeliveryInstructionsRepositoryFactory create(k.a.a<AdditionalInstructionsApi> provider, k.a.a<DasherDatabase> provider2) {
        return new DeliveryInstructionsRepositoryFactory(provider, provider2);
    }

    /**
     * This static path is for callers that already hold both dependencies. get() delegates here,
     * so construction stays in one place.
     */
    public static DeliveryInstructionsRepository newInstance(AdditionalInstructionsApi additionalInstructionsApi, DasherDatabase dasherDatabase) {
        return new DeliveryInstructionsRepository(additionalInstructionsApi, dasherDatabase);
    }

    /**
     * Fetches both dependencies on each call.
     */
    @Override
    public DeliveryInstructionsRepository get() {
        return newInstance(this.additionalInstructionsApiProvider.get(), this.dasherDatabaseProvider.get());
    }
}
