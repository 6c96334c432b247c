/*
 * Creates InstructionsViewModelImpl objects from three injected providers: a Scheduler, a
 * FulfillmentComponentTelemetry and a DeliveryInstructionsLoader. get() resolves each provider
 * once per call and hands the values to newInstance, which calls the constructor, so each get()
 * returns a new view model.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.delivery.DeliveryInstructionsLoader;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class InstructionsViewFactory implements Provider<InstructionsViewModelImpl> {
    private final Provider<DeliveryInstructionsLoader> deliveryInstructionsLoaderProvider;
    /**
     * Supplies the FulfillmentComponentTelemetry, which is the second argument.
     */
    private final Provider<FulfillmentComponentTelemetry> orderRepositoryProvider;
    private final Provider<Scheduler> schedulerProvider;

    /**
     * The Scheduler comes first here, unlike the other factories shown, which put it last. create,
     * get and newInstance all follow this order.
     */
    public InstructionsViewFactory(Provider<Scheduler> provider, Provider<FulfillmentComponentTelemetry> provider2, Provider<DeliveryInstructionsLoader> provider3) {
        this.schedulerProvider = provider;
        this.orderRepositoryProvider = provider2;
        this.deliveryInstructionsLoaderProvider = provider3;
    }

    @Override
    public InstructionsViewModelImpl get() {
        return newInstance(this.schedulerProvider.get(), this.orderRepositoryProvider.get(), this.deliveryInstructionsLoaderProvider.get());
    }

    public static InstructionsViewFactory create(Provider<Scheduler> provider, Provider<FulfillmentComponentTelemetry> provider2, Provider<DeliveryInstructionsLoader> provider3) {
        return new InstructionsViewFactory(provider, provider2, provider3);
    }

    public static InstructionsViewModelImpl newInstance(Scheduler scheduler, FulfillmentComponentTelemetry fulfillmentComponentTelemetry, DeliveryInstructionsLoader deliveryInstructionsLoader) {
        return new InstructionsViewModelImpl(scheduler, fulfillmentComponentTelemetry, deliveryInstructionsLoader);
    }
}
