package com.brarilio.driverapp.ui.onDash.itemweight;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;
import k.a.a;

/**
 * Each get() reads the four sources left to right and returns a new EnterItemWeightViewModel.
 */
public final class ConfirmFactory implements a<EnterItemWeightViewModel> {

    /**
     * The order differs from DialogFactory: telemetry comes second and the d0 value last, matching
     * this constructor.
     */
    private final a<ShopDeliveryUseCases> orderManagerProvider;
    private final a<ShopDeliveryTelemetry> configProvider;
    private final a<ResourceProvider> orderRepositoryProvider;
    private final a<d0> dispatcherProvider;

    /**
     * configProvider yields ShopDeliveryTelemetry and orderRepositoryProvider yields
     * ResourceProvider, despite their names.
     */
    public ConfirmFactory(a<ShopDeliveryUseCases> orderManagerProvider, a<ShopDeliveryTelemetry> configProvider, a<ResourceProvider> orderRepositoryProvider, a<d0> dispatcherProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.configProvider = configProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ConfirmFactory create(a<ShopDeliveryUseCases> orderManagerProvider, a<ShopDeliveryTelemetry> configProvider, a<ResourceProvider> orderRepositoryProvider, a<d0> dispatcherProvider) {
        return new ConfirmFactory(orderManagerProvider, configProvider, orderRepositoryProvider, dispatcherProvider);
    }

    public static EnterItemWeightViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, ShopDeliveryTelemetry shopDeliveryTelemetry, ResourceProvider resourceProvider, d0 scheduler) {
        return new EnterItemWeightViewModel(shopDeliveryUseCases, shopDeliveryTelemetry, resourceProvider, scheduler);
    }

    @Override
    public EnterItemWeightViewModel get() {
        return newInstance(this.orderManagerProvider.get(), this.configProvider.get(), this.orderRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
