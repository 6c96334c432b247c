/*
 * Dependency provider for CantFindStoreViewModel. It stores seven providers, and every get()
 * resolves each of them once and passes the results to newInstance in the constructor's order.
 * newInstance then calls the CantFindStoreViewModel constructor directly. The static create method
 * builds the provider from the same seven providers, and newInstance can be used on its own when
 * concrete dependencies are already at hand.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.TaskManager;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class OrderInfoPresenterProvider implements Provider<CantFindStoreViewModel> {
    /**
     * Supplies the Application, which is passed to the view model as the last argument.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<DirectionsManager> cacheProvider;

    /**
     * Supplies the Scheduler, which is fifth in the constructor. It is the only Scheduler in the
     * list, so it cannot be confused with another slot.
     */
    private final Provider<Scheduler> dispatcherProvider;

    /**
     * Supplies the TaskManager, fourth in the constructor order.
     */
    private final Provider<TaskManager> orderRepositoryProvider;

    private final Provider<DasherPreferences> repositoryProvider;

    private final Provider<CantFindTheStoreTelemetry> stateProvider;

    private final Provider<LocationTracker> stateRepositoryProvider;

    /**
     * Parameters follow the view model constructor, not the field names. stateRepositoryProvider
     * supplies the LocationTracker, repositoryProvider the DasherPreferences, cacheProvider
     * the DirectionsManager and stateProvider the telemetry. Every slot has a distinct type, so
     * swapping two of them fails to compile.
     */
    public OrderInfoPresenterProvider(Provider<LocationTracker> stateRepositoryProvider, Provider<DasherPreferences> repositoryProvider, Provider<DirectionsManager> cacheProvider, Provider<TaskManager> orderRepositoryProvider, Provider<Scheduler> dispatcherProvider, Provider<CantFindTheStoreTelemetry> stateProvider, Provider<Application> applicationProvider) {
        this.stateRepositoryProvider = stateRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stateProvider = stateProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor and does nothing but construct.
     */
    public static OrderInfoPresenterProvider create(Provider<LocationTracker> stateRepositoryProvider, Provider<DasherPreferences> repositoryProvider, Provider<DirectionsManager> cacheProvider, Provider<TaskManager> orderRepositoryProvider, Provider<Scheduler> dispatcherProvider, Provider<CantFindTheStoreTelemetry> stateProvider, Provider<Application> applicationProvider) {
        return new OrderInfoPresenterProvider(stateRepositoryProvider, repositoryProvider, cacheProvider, orderRepositoryProvider, dispatcherProvider, stateProvider, applicationProvider);
    }

    /**
     * The argument order here is the one get() and the constructor follow. Reordering
     * CantFindStoreViewModel's constructor requires matching changes in this method, in create and
     * in get.
     */
    public static CantFindStoreViewModel newInstance(LocationTracker stateRepository, DasherPreferences repository, DirectionsManager cache, TaskManager orderRepository, Scheduler dispatcher, CantFindTheStoreTelemetry state, Application application) {
        return new CantFindStoreViewModel(stateRepository, repository, cache, orderRepository, dispatcher, state, application);
    }

    @Override
    public CantFindStoreViewModel get() {
        // Resolves all seven providers on every call, so each returned view model gets whatever
        // those providers yield at that moment.
        CantFindStoreViewModel newInstance = newInstance(this.stateRepositoryProvider.get(), this.repositoryProvider.get(), this.cacheProvider.get(), this.orderRepositoryProvider.get(), this.dispatcherProvider.get(), this.stateProvider.get(), this.applicationProvider.get());
        return newInstance;
    }
}
