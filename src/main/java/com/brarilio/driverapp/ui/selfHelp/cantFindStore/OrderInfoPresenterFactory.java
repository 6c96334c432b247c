package com.brarilio.driverapp.ui.selfHelp.cantFindStore;

import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import j.c.d0;

/**
 * Each get() constructs a new CallTheStoreViewModel from the four held sources.
 */
public final class OrderInfoPresenterFactory implements k.a.a<CallTheStoreViewModel> {
    private final k.a.a<CantFindTheStoreTelemetry> cacheProvider;

    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<TaskManager> orderRepositoryProvider;

    private final k.a.a<ResourceProvider> stateProvider;

    /**
     * Field names don't match their types: stateProvider holds the ResourceProvider and
     * cacheProvider holds the telemetry. The order TaskManager, ResourceProvider, telemetry,
     * dispatcher is the one newInstance passes on.
     */
    public OrderInfoPresenterFactory(k.a.a<TaskManager> orderRepositoryProvider, k.a.a<ResourceProvider> stateProvider, k.a.a<CantFindTheStoreTelemetry> cacheProvider, k.a.a<d0> dispatcherProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.stateProvider = stateProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static OrderInfoPresenterFactory create(k.a.a<TaskManager> orderRepositoryProvider, k.a.a<ResourceProvider> stateProvider, k.a.a<CantFindTheStoreTelemetry> cacheProvider, k.a.a<d0> dispatcherProvider) {
        return new OrderInfoPresenterFactory(orderRepositoryProvider, stateProvider, cacheProvider, dispatcherProvider);
    }

    public static CallTheStoreViewModel newInstance(TaskManager orderRepository, ResourceProvider state, CantFindTheStoreTelemetry configuration, d0 dispatcher) {
        return new CallTheStoreViewModel(orderRepository, state, configuration, dispatcher);
    }

    @Override
    public CallTheStoreViewModel get() {
        CallTheStoreViewModel newInstance = newInstance(this.orderRepositoryProvider.get(), this.stateProvider.get(), this.cacheProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
