package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Builds a new ShopInstructionsViewModel on every get(). Nothing is cached, so each call yields a
 * separate instance.
 */
public final class InstructionsProvider implements k.a.a {
    private final k.a.a<ShopDeliveryUseCases> repositoryProvider;

    private final k.a.a<TaskManager> dataSourceProvider;

    private final k.a.a<d0> schedulerProvider;

    private final k.a.a<ResourceProvider> sessionProvider;

    private final k.a.a<ShopDeliveryTelemetry> analyticsProvider;

    /**
     * Go by the generic type, not the field name, to see which constructor argument each provider
     * feeds.
     */
    public InstructionsProvider(k.a.a<ShopDeliveryUseCases> repositoryProvider,
                                k.a.a<TaskManager> dataSourceProvider,
                                k.a.a<d0> schedulerProvider,
                                k.a.a<ResourceProvider> sessionProvider,
                                k.a.a<ShopDeliveryTelemetry> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Same as the constructor. The providers are only stored here and not queried until get().
     */
    public static InstructionsProvider create(k.a.a<ShopDeliveryUseCases> repositoryProvider,
                                              k.a.a<TaskManager> dataSourceProvider,
                                              k.a.a<d0> schedulerProvider,
                                              k.a.a<ResourceProvider> sessionProvider,
                                              k.a.a<ShopDeliveryTelemetry> analyticsProvider) {
        return new InstructionsProvider(repositoryProvider, dataSourceProvider, schedulerProvider, sessionProvider, analyticsProvider);
    }

    /**
     * Builds from ready values without the providers. The argument order must match the
     * ShopInstructionsViewModel constructor.
     */
    public static ShopInstructionsViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, TaskManager taskManager, d0 schedulerObserveOnMainThread, ResourceProvider resourceProvider, ShopDeliveryTelemetry shopDeliveryTelemetry) {
        return new ShopInstructionsViewModel(shopDeliveryUseCases, taskManager, schedulerObserveOnMainThread, resourceProvider, shopDeliveryTelemetry);
    }

    @Override
    public ShopInstructionsViewModel get() {
        // Each provider is asked once per call, left to right. If one throws, no view model is
        // built.
        return newInstance(repositoryProvider.get(), dataSourceProvider.get(), schedulerProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }
}
