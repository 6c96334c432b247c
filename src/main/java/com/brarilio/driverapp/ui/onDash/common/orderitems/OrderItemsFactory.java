/*
 * Builds OrderItemsViewModel objects on demand from three injected providers. get() asks each
 * provider for its current value and passes the three results to newInstance, which calls the view
 * model constructor. The constructor only stores the providers, so no dependency is resolved until
 * get() runs.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class OrderItemsFactory implements Provider<OrderItemsViewModel> {
    private final Provider<DasherExperimentHelper> experimentHelperWrapperProvider;
    /**
     * Supplies the FulfillmentComponentTelemetry, which is the view model's first constructor
     * argument.
     */
    private final Provider<FulfillmentComponentTelemetry> orderRepositoryProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public OrderItemsFactory(Provider<FulfillmentComponentTelemetry> provider, Provider<DasherExperimentHelper> provider2, Provider<ResourceProvider> provider3) {
        this.orderRepositoryProvider = provider;
        this.experimentHelperWrapperProvider = provider2;
        this.resourceProvider = provider3;
    }

    @Override
    public OrderItemsViewModel get() {
        // Each call builds a new view model. The order here (telemetry, experiment helper,
        // resource provider) must match newInstance's parameters, because the fields are declared
        // alphabetically and not in argument order.
        return newInstance(this.orderRepositoryProvider.get(), this.experimentHelperWrapperProvider.get(), this.resourceProvider.get());
    }

    public static OrderItemsFactory create(Provider<FulfillmentComponentTelemetry> provider, Provider<DasherExperimentHelper> provider2, Provider<ResourceProvider> provider3) {
        return new OrderItemsFactory(provider, provider2, provider3);
    }

    /**
     * Builds the view model without any Provider, for callers that already hold the three
     * dependencies.
     */
    public static OrderItemsViewModel newInstance(FulfillmentComponentTelemetry fulfillmentComponentTelemetry, DasherExperimentHelper dasherExperimentHelper, ResourceProvider resourceProvider) {
        return new OrderItemsViewModel(fulfillmentComponentTelemetry, dasherExperimentHelper, resourceProvider);
    }
}
