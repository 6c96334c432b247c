/*
 * Builds DashboardViewModel instances from twenty-nine injected providers, one for each
 * constructor argument of the view model. Construction only stores the providers, and nothing is
 * fetched until get runs. get pulls one value from every provider and hands them, in a fixed
 * order, to newInstance, which calls the view model constructor. The static create method is the
 * same as the constructor, and newInstance can also be called directly with dependencies a caller
 * already holds. All three parameter lists share one argument order, and it must match the
 * DashboardViewModel constructor.
 */
package com.brarilio.driverapp.ui.dashboardV2;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry;
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.DeviceFilterManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationEventSource;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.PreDashManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.VehiclesManager;
import com.brarilio.driverapp.delivery.WalletTokenProvisioner;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.injection.logging.DashboardTrace;
import com.brarilio.driverapp.injection.navigation.DashNowTrace;
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter;
import com.brarilio.driverapp.ui.dashboardV2.factory.DashboardIncentivesViewModel;
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel;
import com.brarilio.driverapp.util.DateTimeProvider;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so a caller holding it as a plain Provider sees get return
 * Object. Only a reference of this class's own type sees the DashboardViewModel return type.
 * Beyond its final fields an instance keeps no state, so it can serve any number of get calls.
 */
public final class DashboardViewModelFactory implements Provider {
    /**
     * Each field holds a provider rather than a dependency, so the dependency is resolved on each
     * get call; whether repeated calls yield the same object depends on how that provider is
     * scoped. No field is null-checked, so a null provider fails with NullPointerException only
     * when get runs.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the CheckInPresenter, which get always passes as the last, twenty-ninth argument.
     */
    private final Provider<CheckInPresenter> checkInProvider;
    /**
     * Supplies the DashboardIncentivesViewModel, whatever the field name says; get passes it as
     * the eighteenth view model argument.
     */
    private final Provider<DashboardIncentivesViewModel> checkInStateProvider;
    private final Provider<DashboardTrace> dashboardTraceProvider;
    /**
     * Supplies the DashNowTrace, passed twenty-second, directly after the DashboardTrace from
     * dashboardTraceProvider.
     */
    private final Provider<DashNowTrace> dashNowTraceProvider;
    private final Provider<PreDashManager> preDashManagerProvider;
    /**
     * Supplies a RemoteConfigHelper, passed ninth as the remoteConfigStore argument.
     */
    private final Provider<RemoteConfigHelper> remoteConfigStoreProvider;
    private final Provider<TaskManager> taskManagerProvider;
    /**
     * Supplies the EndDashViewModel, passed twenty-eighth, just before the CheckInPresenter from
     * checkInProvider.
     */
    private final Provider<EndDashViewModel> onDashProvider;
    private final Provider<PayCampaignInteractor> payCampaignInteractorProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    /**
     * The two telemetry providers fill the twenty-fourth and twenty-fifth arguments, rest
     * requirement first and payouts second.
     */
    private final Provider<RestRequirementTelemetry> restRequirementTelemetryProvider;
    private final Provider<PayoutsTelemetry> payoutsTelemetryProvider;
    /**
     * Supplies the RxJava Scheduler handed to the view model as its twenty-seventh argument.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<DasherStateManager> dasherStateManagerProvider;
    private final Provider<DashManager> dashManagerProvider;
    private final Provider<DasherPreferences> dasherPreferencesProvider;
    private final Provider<DeviceFilterManager> deviceFilterManagerProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<DebugConfigManager> debugConfigManagerProvider;
    private final Provider<WalletTokenProvisioner> walletTokenProvisionerProvider;
    private final Provider<NavigationEventSource> navigationEventSourceProvider;
    private final Provider<VehiclesManager> vehiclesManagerProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;
    private final Provider<MapProviderController> mapProviderControllerProvider;
    private final Provider<DeliveryChatManager> deliveryChatManagerProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Supplies the DateTimeProvider used as the twenty-third argument.
     */
    private final Provider<DateTimeProvider> dateTimeProviderProvider;
    private final Provider<StartingPointManager> startingPointManagerProvider;

    /**
     * Assigns each provider to its field without calling get, so no dependency is created here and
     * construction cannot fail on a dependency. Parameters follow the view model's argument order,
     * not the field declaration order. Every parameter has a distinct type, so swapping two
     * positions fails to compile instead of silently wiring the wrong dependency.
     */
    public DashboardViewModelFactory(Provider<Application> applicationProvider, Provider<PreDashManager> preDashManagerProvider, Provider<StartingPointManager> startingPointManagerProvider, Provider<DashManager> dashManagerProvider, Provider<LocationTracker> locationTrackerProvider, Provider<DasherStateManager> dasherStateManagerProvider, Provider<PayCampaignInteractor> payCampaignInteractorProvider, Provider<DebugConfigManager> debugConfigManagerProvider, Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<NavigationEventSource> navigationEventSourceProvider, Provider<VehiclesManager> vehiclesManagerProvider, Provider<DasherPreferences> dasherPreferencesProvider, Provider<MapProviderController> mapProviderControllerProvider, Provider<WalletTokenProvisioner> walletTokenProvisionerProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<DasherExperimentHelper> dasherExperimentHelperProvider, Provider<DashboardIncentivesViewModel> checkInStateProvider, Provider<DeliveryChatManager> deliveryChatManagerProvider, Provider<DeviceFilterManager> deviceFilterManagerProvider, Provider<DashboardTrace> dashboardTraceProvider, Provider<DashNowTrace> dashNowTraceProvider, Provider<DateTimeProvider> dateTimeProviderProvider, Provider<RestRequirementTelemetry> restRequirementTelemetryProvider, Provider<PayoutsTelemetry> payoutsTelemetryProvider, Provider<TaskManager> taskManagerProvider, Provider<Scheduler> schedulerProvider, Provider<EndDashViewModel> onDashProvider, Provider<CheckInPresenter> checkInProvider) {
        // The order of these assignments has no effect; only the argument order in get's call
        // matters.
        this.applicationProvider = applicationProvider;
        this.preDashManagerProvider = preDashManagerProvider;
        this.startingPointManagerProvider = startingPointManagerProvider;
        this.dashManagerProvider = dashManagerProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.dasherStateManagerProvider = dasherStateManagerProvider;
        this.payCampaignInteractorProvider = payCampaignInteractorProvider;
        this.debugConfigManagerProvider = debugConfigManagerProvider;
        this.remoteConfigStoreProvider = remoteConfigStoreProvider;
        this.navigationEventSourceProvider = navigationEventSourceProvider;
        this.vehiclesManagerProvider = vehiclesManagerProvider;
        this.dasherPreferencesProvider = dasherPreferencesProvider;
        this.mapProviderControllerProvider = mapProviderControllerProvider;
        this.walletTokenProvisionerProvider = walletTokenProvisionerProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
        this.checkInStateProvider = checkInStateProvider;
        this.deliveryChatManagerProvider = deliveryChatManagerProvider;
        this.deviceFilterManagerProvider = deviceFilterManagerProvider;
        this.dashboardTraceProvider = dashboardTraceProvider;
        this.dashNowTraceProvider = dashNowTraceProvider;
        this.dateTimeProviderProvider = dateTimeProviderProvider;
        this.restRequirementTelemetryProvider = restRequirementTelemetryProvider;
        this.payoutsTelemetryProvider = payoutsTelemetryProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.onDashProvider = onDashProvider;
        this.checkInProvider = checkInProvider;
    }

    /**
     * A static factory that does the same as calling the constructor with the same twenty-nine
     * providers in the same order. It adds no caching, so each call returns a new factory.
     */
    public static DashboardViewModelFactory create(Provider<Application> applicationProvider, Provider<PreDashManager> preDashManagerProvider, Provider<StartingPointManager> startingPointManagerProvider, Provider<DashManager> dashManagerProvider, Provider<LocationTracker> locationTrackerProvider, Provider<DasherStateManager> dasherStateManagerProvider, Provider<PayCampaignInteractor> payCampaignInteractorProvider, Provider<DebugConfigManager> debugConfigManagerProvider, Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<NavigationEventSource> navigationEventSourceProvider, Provider<VehiclesManager> vehiclesManagerProvider, Provider<DasherPreferences> dasherPreferencesProvider, Provider<MapProviderController> mapProviderControllerProvider, Provider<WalletTokenProvisioner> walletTokenProvisionerProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<DasherExperimentHelper> dasherExperimentHelperProvider, Provider<DashboardIncentivesViewModel> checkInStateProvider, Provider<DeliveryChatManager> deliveryChatManagerProvider, Provider<DeviceFilterManager> deviceFilterManagerProvider, Provider<DashboardTrace> dashboardTraceProvider, Provider<DashNowTrace> dashNowTraceProvider, Provider<DateTimeProvider> dateTimeProviderProvider, Provider<RestRequirementTelemetry> restRequirementTelemetryProvider, Provider<PayoutsTelemetry> payoutsTelemetryProvider, Provider<TaskManager> taskManagerProvider, Provider<Scheduler> schedulerProvider, Provider<EndDashViewModel> onDashProvider, Provider<CheckInPresenter> checkInProvider) {
        return new DashboardViewModelFactory(applicationProvider, preDashManagerProvider, startingPointManagerProvider, dashManagerProvider, locationTrackerProvider, dasherStateManagerProvider, payCampaignInteractorProvider, debugConfigManagerProvider, remoteConfigStoreProvider, navigationEventSourceProvider, vehiclesManagerProvider, dasherPreferencesProvider, mapProviderControllerProvider, walletTokenProvisionerProvider, orderRepositoryProvider, preferenceStoreProvider, dasherExperimentHelperProvider, checkInStateProvider, deliveryChatManagerProvider, deviceFilterManagerProvider, dashboardTraceProvider, dashNowTraceProvider, dateTimeProviderProvider, restRequirementTelemetryProvider, payoutsTelemetryProvider, taskManagerProvider, schedulerProvider, onDashProvider, checkInProvider);
    }

    /**
     * Passes its arguments unchanged and in order to the DashboardViewModel constructor, and
     * returns a new view model on every call. It takes instances rather than providers, so a
     * caller can build the view model from objects it already holds without touching any factory
     * fields.
     */
    public static DashboardViewModel newInstance(Application application, PreDashManager preDashManager, StartingPointManager startingPointManager, DashManager dashManager, LocationTracker locationTracker, DasherStateManager DasherStateManager, PayCampaignInteractor payCampaignInteractor, DebugConfigManager debugConfigManager, RemoteConfigHelper remoteConfigStore, NavigationEventSource navigationEventSource, VehiclesManager vehiclesManager, DasherPreferences dasherPreferences, MapProviderController mapProviderController, WalletTokenProvisioner walletTokenProvisioner, OrderRepository orderRepository, PreferenceStore preferenceStore, DasherExperimentHelper dasherExperimentHelper, DashboardIncentivesViewModel dashboardIncentivesViewModel, DeliveryChatManager deliveryChatManager, DeviceFilterManager deviceFilterManager, DashboardTrace dashboardTrace, DashNowTrace dashNowTrace, DateTimeProvider dateTimeProvider, RestRequirementTelemetry restRequirementTelemetry, PayoutsTelemetry payoutsTelemetry, TaskManager taskManager, Scheduler scheduler, EndDashViewModel EndDashViewModel, CheckInPresenter checkInPresenter) {
        return new DashboardViewModel(application, preDashManager, startingPointManager, dashManager, locationTracker, DasherStateManager, payCampaignInteractor, debugConfigManager, remoteConfigStore, navigationEventSource, vehiclesManager, dasherPreferences, mapProviderController, walletTokenProvisioner, orderRepository, preferenceStore, dasherExperimentHelper, dashboardIncentivesViewModel, deliveryChatManager, deviceFilterManager, dashboardTrace, dashNowTrace, dateTimeProvider, restRequirementTelemetry, payoutsTelemetry, taskManager, scheduler, EndDashViewModel, checkInPresenter);
    }

    /**
     * Calls get on all twenty-nine providers, left to right as Java evaluates arguments, then
     * builds a new view model through newInstance. If any provider throws, the exception
     * propagates, later providers are not queried and no view model is created, though earlier
     * providers have already produced their values. Two calls always return two distinct view
     * models, even if every provider hands back a shared instance.
     */
    @Override
    public DashboardViewModel get() {
        // The argument order here must stay aligned with newInstance's parameter list. For
        // example, the eighteenth value comes from checkInStateProvider and the last comes from
        // checkInProvider.
        return newInstance(this.applicationProvider.get(), this.preDashManagerProvider.get(), this.startingPointManagerProvider.get(), this.dashManagerProvider.get(), this.locationTrackerProvider.get(), this.dasherStateManagerProvider.get(), this.payCampaignInteractorProvider.get(), this.debugConfigManagerProvider.get(), this.remoteConfigStoreProvider.get(), this.navigationEventSourceProvider.get(), this.vehiclesManagerProvider.get(), this.dasherPreferencesProvider.get(), this.mapProviderControllerProvider.get(), this.walletTokenProvisionerProvider.get(), this.orderRepositoryProvider.get(), this.preferenceStoreProvider.get(), this.dasherExperimentHelperProvider.get(), this.checkInStateProvider.get(), this.deliveryChatManagerProvider.get(), this.deviceFilterManagerProvider.get(), this.dashboardTraceProvider.get(), this.dashNowTraceProvider.get(), this.dateTimeProviderProvider.get(), this.restRequirementTelemetryProvider.get(), this.payoutsTelemetryProvider.get(), this.taskManagerProvider.get(), this.schedulerProvider.get(), this.onDashProvider.get(), this.checkInProvider.get());
    }
}
