package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Builds a new AllItemsOutOfStockViewModel on every get(), with no caching. Go by the generic
 * types, not the field names.
 */
public final class ItemsOutOfStockProvider implements k.a.a {
    private final k.a.a<ShopDeliveryUseCases> repositoryProvider;

    private final k.a.a<d0> dataSourceProvider;

    private final k.a.a<ShopDeliveryTelemetry> analyticsProvider;

    private final k.a.a<ResourceProvider> sessionProvider;

    public ItemsOutOfStockProvider(k.a.a<ShopDeliveryUseCases> repositoryProvider,
                                   k.a.a<d0> dataSourceProvider,
                                   k.a.a<ShopDeliveryTelemetry> analyticsProvider,
                                   k.a.a<ResourceProvider> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Same as the constructor. The four providers are only stored and not queried until get().
     */
    public static ItemsOutOfStockProvider create(k.a.a<ShopDeliveryUseCases> repositoryProvider,
                                                 k.a.a<d0> dataSourceProvider,
                                                 k.a.a<ShopDeliveryTelemetry> analyticsProvider,
                                                 k.a.a<ResourceProvider> sessionProvider) {
        return new ItemsOutOfStockProvider(repositoryProvider, dataSourceProvider, analyticsProvider, sessionProvider);
    }

    /**
     * The order differs from the instructions provider: d0 second, telemetry third, resources
     * last. It must match the view model constructor.
     */
    public static AllItemsOutOfStockViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, d0 schedulerObserveOnMainThread, ShopDeliveryTelemetry shopDeliveryTelemetry, ResourceProvider resourceProvider) {
        return new AllItemsOutOfStockViewModel(shopDeliveryUseCases, schedulerObserveOnMainThread, shopDeliveryTelemetry, resourceProvider);
    }

    @Override
    public AllItemsOutOfStockViewModel get() {
        // Each provider is asked once per call, left to right. If one throws, no view model is
        // built.
        return newInstance(repositoryProvider.get(), dataSourceProvider.get(), analyticsProvider.get(), sessionProvider.get());
    }
}
