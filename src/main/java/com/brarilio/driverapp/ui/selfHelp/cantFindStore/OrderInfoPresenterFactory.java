/*
 * Dependency provider that builds a CallTheStoreViewModel from four providers. get() resolves each
 * one and forwards the values to newInstance, which calls the view model constructor with them in
 * the same order. Field names do not follow the types: stateProvider supplies the ResourceProvider
 * and cacheProvider supplies the telemetry.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore;

import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class OrderInfoPresenterFactory implements Provider<CallTheStoreViewModel> {
    private final Provider<CantFindTheStoreTelemetry> cacheProvider;

    private final Provider<Scheduler> dispatcherProvider;

    private final Provider<TaskManager> orderRepositoryProvider;

    private final Provider<ResourceProvider> stateProvider;

    /**
     * Parameters run TaskManager, ResourceProvider, telemetry, Scheduler, which is the view
     * model's constructor order. Each has a distinct type, so a swap fails to compile.
     */
    public OrderInfoPresenterFactory(Provider<TaskManager> orderRepositoryProvider, Provider<ResourceProvider> stateProvider, Provider<CantFindTheStoreTelemetry> cacheProvider, Provider<Scheduler> dispatcherProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.stateProvider = stateProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static OrderInfoPresenterFactory create(Provider<TaskManager> orderRepositoryProvider, Provider<ResourceProvider> stateProvider, Provider<CantFindTheStoreTelemetry> cacheProvider, Provider<Scheduler> dispatcherProvider) {
        return new OrderInfoPresenterFactory(orderRepositoryProvider, stateProvider, cacheProvider, dispatcherProvider);
    }

    /**
     * Builds the view model from concrete dependencies without going through providers.
     */
    public static CallTheStoreViewModel newInstance(TaskManager orderRepository, ResourceProvider state, CantFindTheStoreTelemetry configuration, Scheduler dispatcher) {
        return new CallTheStoreViewModel(orderRepository, state, configuration, dispatcher);
    }

    @Override
    public CallTheStoreViewModel get() {
        // Resolves each provider once per call, in constructor order, and returns a new view model
        // each time.
        CallTheStoreViewModel newInstance = newInstance(this.orderRepositoryProvider.get(), this.stateProvider.get(), this.cacheProvider.get(), this.dispatcherProvider.get());
        return newInstance;
    }
}
