/*
 * Wires the DashManager for injection. The constructor receives its providers in one order and
 * stores them in fields whose names do not follow their types. get() then reads them in the order
 * that provideDashState and AppModule.provideDashManager declare. Because these three orders
 * differ, recheck the mapping whenever one of them changes. The twelve declared types all differ
 * from each other, so match values by type, not by name.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.core.lazy.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.MarketCapDebugConfig;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.services.dash.DashServiceProxy;
import com.brarilio.driverapp.util.DateTimeProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DashManager through AppModule.provideDashManager from twelve provided dependencies.
 * Each get() resolves all twelve providers and calls the component again; this class keeps no
 * instance between calls.
 */
public final class DashStateFactory implements Provider {
    private final AppModule component;
    /**
     * Names here do not follow types: for example, sessionProvider holds the
     * GlobalVariableManager, dataProvider the LocationTracker and dispatcherProvider the
     * DateTimeProvider. Rely on the declared type when editing.
     */
    private final Provider<GlobalVariableManager> sessionProvider;
    private final Provider<DasherExperimentHelper> sessionManagerProvider;
    private final Provider<ShiftRepository> stateProvider;
    private final Provider<TaskManager> repositoryProvider;
    private final Provider<DashServiceProxy> dashRepositoryProvider;
    private final Provider<VehicleRepository> storeProvider;
    private final Provider<MarketCapDebugConfig> localRepositoryProvider;
    private final Provider<DasherStateRepository> navigationProvider;
    private final Provider<LocationTracker> dataProvider;
    private final Provider<ScheduleDashTelemetry> cacheProvider;
    private final Provider<WeeklyPayCache> modelProvider;
    private final Provider<DateTimeProvider> dispatcherProvider;

    /**
     * Parameters arrive in a different order from the field declarations, with the weekly pay
     * cache first and the telemetry last. Each is stored under the field of the same type.
     */
    public DashStateFactory(AppModule appComponent, Provider<WeeklyPayCache> weeklyPayCacheProvider, Provider<TaskManager> taskManagerProvider, Provider<LocationTracker> locationTrackerProvider, Provider<GlobalVariableManager> globalVariableManagerProvider, Provider<DasherStateRepository> dasherStateRepositoryProvider, Provider<DashServiceProxy> dashServiceProxyProvider, Provider<ShiftRepository> shiftRepositoryProvider, Provider<MarketCapDebugConfig> marketCapDebugConfigProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<DateTimeProvider> dateTimeProviderProvider, Provider<ScheduleDashTelemetry> telemetryProvider) {
        this.component = appComponent;
        this.modelProvider = weeklyPayCacheProvider;
        this.repositoryProvider = taskManagerProvider;
        this.dataProvider = locationTrackerProvider;
        this.sessionProvider = globalVariableManagerProvider;
        this.navigationProvider = dasherStateRepositoryProvider;
        this.dashRepositoryProvider = dashServiceProxyProvider;
        this.stateProvider = shiftRepositoryProvider;
        this.localRepositoryProvider = marketCapDebugConfigProvider;
        this.storeProvider = vehicleRepositoryProvider;
        this.sessionManagerProvider = experimentHelperProvider;
        this.dispatcherProvider = dateTimeProviderProvider;
        this.cacheProvider = telemetryProvider;
    }

    /**
     * Same argument order as the constructor; code that wires this factory must pass the providers
     * in that order.
     */
    public static DashStateFactory create(AppModule appComponent, Provider<WeeklyPayCache> weeklyPayCacheProvider, Provider<TaskManager> taskManagerProvider, Provider<LocationTracker> locationTrackerProvider, Provider<GlobalVariableManager> globalVariableManagerProvider, Provider<DasherStateRepository> dasherStateRepositoryProvider, Provider<DashServiceProxy> dashServiceProxyProvider, Provider<ShiftRepository> shiftRepositoryProvider, Provider<MarketCapDebugConfig> marketCapDebugConfigProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<DateTimeProvider> dateTimeProviderProvider, Provider<ScheduleDashTelemetry> telemetryProvider) {
        return new DashStateFactory(appComponent, weeklyPayCacheProvider, taskManagerProvider, locationTrackerProvider, globalVariableManagerProvider, dasherStateRepositoryProvider, dashServiceProxyProvider, shiftRepositoryProvider, marketCapDebugConfigProvider, vehicleRepositoryProvider, experimentHelperProvider, dateTimeProviderProvider, telemetryProvider);
    }

    /**
     * Parameter names here are also unrelated to their types: dashRepository is a TaskManager and
     * store is a DashServiceProxy. The twelve values go to provideDashManager in exactly this
     * order, weekly pay cache first and telemetry last.
     */
    public static DashManager provideDashState(AppModule appComponent, WeeklyPayCache weeklyPayCache, TaskManager dashRepository, LocationTracker repository, GlobalVariableManager navigationProvider, DasherStateRepository session, DashServiceProxy store, ShiftRepository dataProvider, MarketCapDebugConfig sessionProvider, VehicleRepository vehicleRepository, DasherExperimentHelper localRepository, DateTimeProvider sessionManagerProvider, ScheduleDashTelemetry stateProvider) {
        DashManager provideDashManager = appComponent.provideDashManager(weeklyPayCache, dashRepository, repository, navigationProvider, session, store, dataProvider, sessionProvider, vehicleRepository, localRepository, sessionManagerProvider, stateProvider);
        // A null DashManager from the module is rejected here with a NullPointerException before
        // any caller sees it.
        Preconditions.checkNotNull(provideDashManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideDashManager;
    }

    @Override // javax.inject.Provider
    public DashManager get() {
        // Argument order follows provideDashState, not the field declarations. It runs from
        // modelProvider (WeeklyPayCache) through repositoryProvider, dataProvider and
        // sessionProvider to cacheProvider (ScheduleDashTelemetry). Providers are asked left to
        // right, and an exception from one stops the rest and the module call.
        return provideDashState(this.component, this.modelProvider.get(), this.repositoryProvider.get(), this.dataProvider.get(), this.sessionProvider.get(), this.navigationProvider.get(), this.dashRepositoryProvider.get(), this.stateProvider.get(), this.localRepositoryProvider.get(), this.storeProvider.get(), this.sessionManagerProvider.get(), this.dispatcherProvider.get(), this.cacheProvider.get());
    }
}
