/*
 * Builds CheckInViewModel instances from sixteen injected providers. create and the constructor
 * only store the providers. get resolves each provider in field order and hands the values to
 * assemble, which passes them unchanged and in the same order to the CheckInViewModel constructor.
 * The factory holds no other state, and every get call constructs a new view model, though the
 * dependencies inside may be shared if their providers return shared objects.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn;

import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.TermsOfServiceInteractor;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.notification.NotificationsChecker;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.DashNowTrace;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import javax.inject.Provider;

import io.reactivex.Scheduler;

/**
 * Implements javax.inject.Provider, so callers obtain view models only through get and never
 * handle the sixteen dependencies themselves.
 */
public final class CheckInViewModelFactory implements Provider<CheckInViewModel> {
    /**
     * Field names follow no pattern tied to their types; the wiring is purely positional, so the
     * constructor, create, assemble and get must all keep the same sixteen-slot order.
     */
    private final Provider<DashManager> viewModelProvider;
    private final Provider<ItemRepository> sessionProvider;
    private final Provider<TermsOfServiceInteractor> shiftProvider;
    private final Provider<LocationTracker> stateProvider;
    private final Provider<DasherStateManager> dataProvider;
    private final Provider<VehiclesManager> locationProvider;
    private final Provider<PreDashManager> cacheProvider;
    /**
     * This slot holds the driverapp.util ResourceProvider type, which lands in the eighth
     * constructor slot.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<DasherExperimentHelper> analyticsProvider;
    private final Provider<NotificationsChecker> networkProvider;
    /**
     * Holds the ErrorMessageProvider dependency, which fills the eleventh constructor slot.
     */
    private final Provider<ErrorMessageProvider> dispatcherProvider;
    private final Provider<DashNowTrace> repositoryProvider;
    private final Provider<RemoteConfigHelper> preferenceProvider;
    private final Provider<VehicleRegistrationTelemetry> clockProvider;
    /**
     * The two Scheduler providers share a type, so the compiler cannot catch them being swapped;
     * the first goes to the view model's fifteenth constructor parameter and the second to the
     * sixteenth.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Stores each provider as given without calling it, so no dependency is resolved until get
     * runs.
     */
    public CheckInViewModelFactory(Provider<DashManager> viewModelProvider, Provider<ItemRepository> sessionProvider, Provider<TermsOfServiceInteractor> shiftProvider, Provider<LocationTracker> stateProvider, Provider<DasherStateManager> dataProvider, Provider<VehiclesManager> locationProvider, Provider<PreDashManager> cacheProvider, Provider<ResourceProvider> resourceProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<NotificationsChecker> networkProvider, Provider<ErrorMessageProvider> dispatcherProvider, Provider<DashNowTrace> repositoryProvider, Provider<RemoteConfigHelper> preferenceProvider, Provider<VehicleRegistrationTelemetry> clockProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.sessionProvider = sessionProvider;
        this.shiftProvider = shiftProvider;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.locationProvider = locationProvider;
        this.cacheProvider = cacheProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferenceProvider = preferenceProvider;
        this.clockProvider = clockProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    /**
     * Equivalent to the constructor, with identical parameter order.
     */
    public static CheckInViewModelFactory create(Provider<DashManager> viewModelProvider, Provider<ItemRepository> sessionProvider, Provider<TermsOfServiceInteractor> shiftProvider, Provider<LocationTracker> stateProvider, Provider<DasherStateManager> dataProvider, Provider<VehiclesManager> locationProvider, Provider<PreDashManager> cacheProvider, Provider<ResourceProvider> resourceProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<NotificationsChecker> networkProvider, Provider<ErrorMessageProvider> dispatcherProvider, Provider<DashNowTrace> repositoryProvider, Provider<RemoteConfigHelper> preferenceProvider, Provider<VehicleRegistrationTelemetry> clockProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new CheckInViewModelFactory(viewModelProvider, sessionProvider, shiftProvider, stateProvider, dataProvider, locationProvider, cacheProvider, resourceProvider, analyticsProvider, networkProvider, dispatcherProvider, repositoryProvider, preferenceProvider, clockProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    /**
     * Builds a view model from dependencies already resolved, bypassing the providers entirely; it
     * is the only place in this class that calls the CheckInViewModel constructor.
     */
    public static CheckInViewModel assemble(DashManager viewModelProvider, ItemRepository sessionProvider, TermsOfServiceInteractor shiftProvider, LocationTracker stateProvider, DasherStateManager dataProvider, VehiclesManager locationProvider, PreDashManager cacheProvider, ResourceProvider resourceProvider, DasherExperimentHelper analyticsProvider, NotificationsChecker networkProvider, ErrorMessageProvider dispatcherProvider, DashNowTrace repositoryProvider, RemoteConfigHelper preferenceProvider, VehicleRegistrationTelemetry clockProvider, Scheduler mainSchedulerProvider, Scheduler ioSchedulerProvider) {
        return new CheckInViewModel(viewModelProvider, sessionProvider, shiftProvider, stateProvider, dataProvider, locationProvider, cacheProvider, resourceProvider, analyticsProvider, networkProvider, dispatcherProvider, repositoryProvider, preferenceProvider, clockProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    /**
     * Resolves all sixteen providers left to right, from viewModelProvider to ioSchedulerProvider,
     * before construction; if any provider throws, no view model is created and the exception
     * propagates to the caller.
     */
    @Override
    public CheckInViewModel get() {
        return assemble(this.viewModelProvider.get(), this.sessionProvider.get(), this.shiftProvider.get(), this.stateProvider.get(), this.dataProvider.get(), this.locationProvider.get(), this.cacheProvider.get(), this.resourceProvider.get(), this.analyticsProvider.get(), this.networkProvider.get(), this.dispatcherProvider.get(), this.repositoryProvider.get(), this.preferenceProvider.get(), this.clockProvider.get(), this.mainSchedulerProvider.get(), this.ioSchedulerProvider.get());
    }
}
