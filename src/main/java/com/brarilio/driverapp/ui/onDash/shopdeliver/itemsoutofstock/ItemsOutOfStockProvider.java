/*
 * Builds an AllItemsOutOfStockViewModel on demand for dependency injection. Four providers are
 * stored at construction. Every get call reads one value from each and hands them to the view
 * model constructor, so each call produces a new view model. create and newInstance offer
 * construction and view model creation as static steps.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ItemsOutOfStockProvider implements Provider {
    /**
     * Supplies ShopDeliveryUseCases, the view model's first argument.
     */
    private final Provider<ShopDeliveryUseCases> repositoryProvider;

    /**
     * Supplies the Scheduler that the view model receives as schedulerObserveOnMainThread.
     */
    private final Provider<Scheduler> dataSourceProvider;

    /**
     * Supplies the ShopDeliveryTelemetry.
     */
    private final Provider<ShopDeliveryTelemetry> analyticsProvider;

    /**
     * Supplies the ResourceProvider.
     */
    private final Provider<ResourceProvider> sessionProvider;

    public ItemsOutOfStockProvider(Provider<ShopDeliveryUseCases> repositoryProvider,
                                   Provider<Scheduler> dataSourceProvider,
                                   Provider<ShopDeliveryTelemetry> analyticsProvider,
                                   Provider<ResourceProvider> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ItemsOutOfStockProvider create(Provider<ShopDeliveryUseCases> repositoryProvider,
                                                 Provider<Scheduler> dataSourceProvider,
                                                 Provider<ShopDeliveryTelemetry> analyticsProvider,
                                                 Provider<ResourceProvider> sessionProvider) {
        return new ItemsOutOfStockProvider(repositoryProvider, dataSourceProvider, analyticsProvider, sessionProvider);
    }

    public static AllItemsOutOfStockViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, Scheduler schedulerObserveOnMainThread, ShopDeliveryTelemetry shopDeliveryTelemetry, ResourceProvider resourceProvider) {
        return new AllItemsOutOfStockViewModel(shopDeliveryUseCases, schedulerObserveOnMainThread, shopDeliveryTelemetry, resourceProvider);
    }

    @Override
    public AllItemsOutOfStockViewModel get() {
        // The order here is use cases, scheduler, telemetry, resources. It differs from
        // InstructionsProvider and must match newInstance's parameters.
        return newInstance(repositoryProvider.get(), dataSourceProvider.get(), analyticsProvider.get(), sessionProvider.get());
    }
}
