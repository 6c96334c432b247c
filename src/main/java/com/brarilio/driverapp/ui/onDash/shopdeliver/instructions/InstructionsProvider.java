/*
 * Builds a ShopInstructionsViewModel on demand for dependency injection. The five providers are
 * stored at construction. Each get call asks every one of them for a value and passes the results,
 * in a fixed order, to the view model constructor, so each call yields a new view model. The
 * static create and newInstance methods offer the same two steps without needing an instance.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions;

import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class InstructionsProvider implements Provider {
    /**
     * Supplies ShopDeliveryUseCases, the first argument given to the view model.
     */
    private final Provider<ShopDeliveryUseCases> repositoryProvider;

    /**
     * Supplies the TaskManager.
     */
    private final Provider<TaskManager> dataSourceProvider;

    /**
     * Supplies the Scheduler that the view model receives as schedulerObserveOnMainThread.
     */
    private final Provider<Scheduler> schedulerProvider;

    /**
     * Supplies the ResourceProvider.
     */
    private final Provider<ResourceProvider> sessionProvider;

    /**
     * Supplies the ShopDeliveryTelemetry.
     */
    private final Provider<ShopDeliveryTelemetry> analyticsProvider;

    public InstructionsProvider(Provider<ShopDeliveryUseCases> repositoryProvider,
                                Provider<TaskManager> dataSourceProvider,
                                Provider<Scheduler> schedulerProvider,
                                Provider<ResourceProvider> sessionProvider,
                                Provider<ShopDeliveryTelemetry> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static InstructionsProvider create(Provider<ShopDeliveryUseCases> repositoryProvider,
                                              Provider<TaskManager> dataSourceProvider,
                                              Provider<Scheduler> schedulerProvider,
                                              Provider<ResourceProvider> sessionProvider,
                                              Provider<ShopDeliveryTelemetry> analyticsProvider) {
        return new InstructionsProvider(repositoryProvider, dataSourceProvider, schedulerProvider, sessionProvider, analyticsProvider);
    }

    public static ShopInstructionsViewModel newInstance(ShopDeliveryUseCases shopDeliveryUseCases, TaskManager taskManager, Scheduler schedulerObserveOnMainThread, ResourceProvider resourceProvider, ShopDeliveryTelemetry shopDeliveryTelemetry) {
        return new ShopInstructionsViewModel(shopDeliveryUseCases, taskManager, schedulerObserveOnMainThread, resourceProvider, shopDeliveryTelemetry);
    }

    @Override
    public ShopInstructionsViewModel get() {
        // Every provider is queried on each call, so whether two view models share a dependency
        // depends on how that provider is scoped. The argument order must match newInstance's
        // parameters.
        return newInstance(repositoryProvider.get(), dataSourceProvider.get(), schedulerProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }
}
