package com.brarilio.driverapp.ui.onDash.barcode;

import com.brarilio.driverapp.analytics.AuthenticatedImageLoader;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;

import j.c.d0;
import k.a.a;

/**
 * Each get() pulls all four dependencies and returns a new ShopBarCodeViewModel; no instance is
 * kept here.
 */
public final class DialogFactory implements a<ShopBarCodeViewModel> {

    private final a<ShopDeliveryUseCases> orderManagerProvider;
    private final a<d0> dispatcherProvider;
    private final a<ShopDeliveryTelemetry> configProvider;
    private final a<AuthenticatedImageLoader> sessionProvider;

    /**
     * Field names don't follow their types: configProvider supplies ShopDeliveryTelemetry and
     * sessionProvider the AuthenticatedImageLoader.
     */
    public DialogFactory(a<ShopDeliveryUseCases> orderManagerProvider, a<d0> dispatcherProvider, a<ShopDeliveryTelemetry> configProvider, a<AuthenticatedImageLoader> sessionProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DialogFactory create(a<ShopDeliveryUseCases> orderManagerProvider, a<d0> dispatcherProvider, a<ShopDeliveryTelemetry> configProvider, a<AuthenticatedImageLoader> sessionProvider) {
        return new DialogFactory(orderManagerProvider, dispatcherProvider, configProvider, sessionProvider);
    }

    /**
     * Static so code that already holds the four dependencies can build the view model without a
     * factory.
     */
    public static ShopBarCodeViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, d0 scheduler, ShopDeliveryTelemetry shopDeliveryTelemetry, AuthenticatedImageLoader authenticatedImageLoader) {
        return new ShopBarCodeViewModel(shopDeliveryUseCases, scheduler, shopDeliveryTelemetry, authenticatedImageLoader);
    }

    @Override
    public ShopBarCodeViewModel get() {
        return newInstance(this.orderManagerProvider.get(), this.dispatcherProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }
}
