package com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.util.ResourceProvider;

public final class MxActionsFactory implements k.a.a {
    private final k.a.a<FulfillmentComponentTelemetry> fulfillmentComponentTelemetry;
    private final k.a.a<ResourceProvider> resourceProvider;

    /**
     * ResourceProvider comes first and telemetry second, matching newInstance and the model
     * constructor.
     */
    public MxActionsFactory(k.a.a<ResourceProvider> provider, k.a.a<FulfillmentComponentTelemetry> provider2) {
        this.resourceProvider = provider;
        this.fulfillmentComponentTelemetry = provider2;
    }

    public static MxActionsFactory create(k.a.a<ResourceProvider> provider, k.a.a<FulfillmentComponentTelemetry> provider2) {
        MxActionsFactory mxActionsFactory = new MxActionsFactory(provider, provider2);
        return mxActionsFactory;
    }

    public static DefaultMxActionsModel newInstance(ResourceProvider resourceProvider2, FulfillmentComponentTelemetry fulfillmentComponentTelemetry2) {
        DefaultMxActionsModel defaultMxActionsModel = new DefaultMxActionsModel(resourceProvider2, fulfillmentComponentTelemetry2);
        return defaultMxActionsModel;
    }

    @Override
    public DefaultMxActionsModel get() {
        // Each get() returns a new DefaultMxActionsModel built from freshly read sources.
        return newInstance(this.resourceProvider.get(), this.fulfillmentComponentTelemetry.get());
    }
}
