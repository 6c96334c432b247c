/*
 * Supplies EnterItemWeightViewModel instances to dependency injection. The four providers are
 * stored at construction; get resolves each one and hands the values to newInstance, which invokes
 * the constructor, while create is a static wrapper for the constructor.
 */
package com.brarilio.driverapp.ui.onDash.itemweight;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ConfirmFactory implements Provider<EnterItemWeightViewModel> {

    /**
     * orderRepositoryProvider supplies a ResourceProvider and configProvider supplies
     * ShopDeliveryTelemetry; go by the generic types, not the names, when wiring these.
     */
    private final Provider<ShopDeliveryUseCases> orderManagerProvider;
    private final Provider<ShopDeliveryTelemetry> configProvider;
    private final Provider<ResourceProvider> orderRepositoryProvider;
    private final Provider<Scheduler> dispatcherProvider;

    public ConfirmFactory(Provider<ShopDeliveryUseCases> orderManagerProvider, Provider<ShopDeliveryTelemetry> configProvider, Provider<ResourceProvider> orderRepositoryProvider, Provider<Scheduler> dispatcherProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.configProvider = configProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ConfirmFactory create(Provider<ShopDeliveryUseCases> orderManagerProvider, Provider<ShopDeliveryTelemetry> configProvider, Provider<ResourceProvider> orderRepositoryProvider, Provider<Scheduler> dispatcherProvider) {
        return new ConfirmFactory(orderManagerProvider, configProvider, orderRepositoryProvider, dispatcherProvider);
    }

    public static EnterItemWeightViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, ShopDeliveryTelemetry shopDeliveryTelemetry, ResourceProvider resourceProvider, Scheduler scheduler) {
        return new EnterItemWeightViewModel(shopDeliveryUseCases, shopDeliveryTelemetry, resourceProvider, scheduler);
    }

    @Override
    public EnterItemWeightViewModel get() {
        // A fresh view model is built on every call; arguments follow the constructor order of use
        // cases, telemetry, resources, then scheduler, which differs from the barcode factory's
        // order.
        return newInstance(this.orderManagerProvider.get(), this.configProvider.get(), this.orderRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
