/*
 * Builds a DefaultMxActionsModel from a ResourceProvider and a FulfillmentComponentTelemetry. The
 * instance keeps one provider for each. get() asks both providers, the resource provider first,
 * and passes the results to newInstance, which calls the model's constructor, so each get()
 * returns a new model.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.util.ResourceProvider;
import javax.inject.Provider;

public final class MxActionsFactory implements Provider {
    private final Provider<FulfillmentComponentTelemetry> fulfillmentComponentTelemetry;
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * The two providers have different types, so swapping them does not compile.
     */
    public MxActionsFactory(Provider<ResourceProvider> provider, Provider<FulfillmentComponentTelemetry> provider2) {
        this.resourceProvider = provider;
        this.fulfillmentComponentTelemetry = provider2;
    }

    public static MxActionsFactory create(Provider<ResourceProvider> provider, Provider<FulfillmentComponentTelemetry> provider2) {
        MxActionsFactory mxActionsFactory = new MxActionsFactory(provider, provider2);
        return mxActionsFactory;
    }

    /**
     * For callers that already hold both dependencies; no providers are involved.
     */
    public static DefaultMxActionsModel newInstance(ResourceProvider resourceProvider2, FulfillmentComponentTelemetry fulfillmentComponentTelemetry2) {
        DefaultMxActionsModel defaultMxActionsModel = new DefaultMxActionsModel(resourceProvider2, fulfillmentComponentTelemetry2);
        return defaultMxActionsModel;
    }

    @Override
    public DefaultMxActionsModel get() {
        return newInstance(this.resourceProvider.get(), this.fulfillmentComponentTelemetry.get());
    }
}
