package com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.util.ResourceProvider;

/**
 * Each get() builds a new AgeVerificationViewModel from the telemetry and resource provider that
 * the suppliers hand out at that moment.
 */
public final class AgeVerificationFactory implements k.a.a {
    private final k.a.a<FulfillmentComponentTelemetry> dataProvider;

    private final k.a.a<ResourceProvider> sessionProvider;

    /**
     * Despite the names, dataProvider supplies FulfillmentComponentTelemetry and sessionProvider
     * supplies ResourceProvider. Keep this pairing when editing.
     */
    public AgeVerificationFactory(
            k.a.a<FulfillmentComponentTelemetry> dataProvider,
            k.a.a<ResourceProvider> sessionProvider) {
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AgeVerificationFactory create(
            k.a.a<FulfillmentComponentTelemetry> dataProvider,
            k.a.a<ResourceProvider> sessionProvider) {
        return new AgeVerificationFactory(dataProvider, sessionProvider);
    }

    public static AgeVerificationViewModel newInstance(
            FulfillmentComponentTelemetry fulfillmentTelemetry, ResourceProvider resourceProvider) {
        return new AgeVerificationViewModel(fulfillmentTelemetry, resourceProvider);
    }

    @Override
    public AgeVerificationViewModel get() {
        return newInstance(dataProvider.get(), sessionProvider.get());
    }
}
