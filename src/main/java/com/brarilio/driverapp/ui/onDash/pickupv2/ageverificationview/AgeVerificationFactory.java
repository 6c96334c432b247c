/*
 * Builds AgeVerificationViewModel objects. The two stored providers are queried on each get() call
 * and their values passed to newInstance, which calls the constructor, so every call returns a new
 * view model.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class AgeVerificationFactory implements Provider {
    private final Provider<FulfillmentComponentTelemetry> dataProvider;

    private final Provider<ResourceProvider> sessionProvider;

    public AgeVerificationFactory(
            Provider<FulfillmentComponentTelemetry> dataProvider,
            Provider<ResourceProvider> sessionProvider) {
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AgeVerificationFactory create(
            Provider<FulfillmentComponentTelemetry> dataProvider,
            Provider<ResourceProvider> sessionProvider) {
        return new AgeVerificationFactory(dataProvider, sessionProvider);
    }

    public static AgeVerificationViewModel newInstance(
            FulfillmentComponentTelemetry fulfillmentTelemetry, ResourceProvider resourceProvider) {
        return new AgeVerificationViewModel(fulfillmentTelemetry, resourceProvider);
    }

    @Override
    public AgeVerificationViewModel get() {
        // dataProvider is queried before sessionProvider. Its FulfillmentComponentTelemetry
        // becomes the first constructor argument and the ResourceProvider the second.
        return newInstance(dataProvider.get(), sessionProvider.get());
    }
}
