package com.brarilio.driverapp.ui.selfHelp.cantFindStore;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.TaskManager;

import j.c.d0;

/**
 * Source of CantFindStoreViewModel from seven dependencies. Every get() creates a new view model.
 */
public final class OrderInfoPresenterProvider implements k.a.a<CantFindStoreViewModel> {
    private final k.a.a<Application> applicationProvider;

    private final k.a.a<DirectionsManager> cacheProvider;

    private final k.a.a<d0> dispatcherProvider;

    private final k.a.a<TaskManager> orderRepositoryProvider;

    private final k.a.a<MapProviderController> repositoryProvider;

    private final k.a.a<CantFindTheStoreTelemetry> stateProvider;

    private final k.a.a<LocationTracker> stateRepositoryProvider;

    /**
     * Parameters follow the view model constructor, not the field names. stateRepositoryProvider
     * supplies the LocationTracker, repositoryProvider the MapProviderController, cacheProvider
     * the DirectionsManager and stateProvider the telemetry. Every slot has a distinct type, so
     * swapping two of them fails to compile.
     */
    public OrderInfoPresenterProvider(k.a.a<LocationTracker> stateRepositoryProvider, k.a.a<MapProviderController> repositoryProvider, k.a.a<DirectionsManager> cacheProvider, k.a.a<TaskManager> orderRepositoryProvider, k.a.a<d0> dispatcherProvider, k.a.a<CantFindTheStoreTelemetry> stateProvider, k.a.a<Application> applicationProvider) {
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stateProvider = stateProvider;
        this.applicationProvider = applicationProvider;
    }

    public static OrderInfoPresenterProvider create(k.a.a<LocationTracker> stateRepositoryProvider, k.a.a<MapProviderController> repositoryProvider, k.a.a<DirectionsManager> cacheProvider, k.a.a<TaskManager> orderRepositoryProvider, k.a.a<d0> dispatcherProvider, k.a.a<CantFindTheStoreTelemetry> stateProvider, k.a.a<Application> applicationProvider) {
        return new OrderInfoPresenterProvider(stateRepositoryProvider, repositoryProvider, cacheProvider, orderRepositoryProvider, dispatcherProvider, stateProvider, applicationProvider);
    }

    public static CantFindStoreViewModel newInstance(LocationTracker stateRepository, MapProviderController repository, DirectionsManager cache, TaskManager orderRepository, d0 dispatcher, CantFindTheStoreTelemetry state, Application application) {
        return new CantFindStoreViewModel(stateRepository, repository, cache, orderRepository, dispatcher, state, application);
    }

    @Override
    public CantFindStoreViewModel get() {
        // The order here must match newInstance: location, map controller, directions, tasks,
        // dispatcher, telemetry, application.
        CantFindStoreViewModel newInstance = newInstance(this.stateRepositoryProvider.get(), this.repositoryProvider.get(), this.cacheProvider.get(), this.orderRepositoryProvider.get(), this.dispatcherProvider.get(), this.stateProvider.get(), this.applicationProvider.get());
        return newInstance;
    }
}
