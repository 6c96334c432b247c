/*
 * Assembles a LookingForOrdersViewModel from seventeen injected providers. The constructor and
 * create only store the providers; no dependency is fetched until get() calls each provider in
 * turn and passes the results to the static newInstance, which calls the view model constructor.
 * Each get() therefore builds a new view model, and newInstance can also be called directly with
 * dependencies already built. The parameter order is the same in the constructor, create,
 * newInstance and the view model constructor call, and that shared order is what puts each
 * dependency in its slot.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry;
import com.brarilio.driverapp.delivery.ChallengeDataSource;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.HotspotManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.StartingPointLocator;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.HotSpotUiMapper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LookingForOrdersViewModelFactory implements Provider {
    /**
     * Fields are declared in a different order from the constructor parameters; each is assigned
     * by name, so only the parameter order matters to callers. A field's declared type, such as
     * AcceptOrderPerformanceTrace for mapsProvider, is what it supplies.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AcceptOrderPerformanceTrace> mapsProvider;
    private final Provider<DasherExperimentHelper> analyticsProvider;
    private final Provider<DashManager> dashboardProvider;
    private final Provider<HotspotManager> dashStoreProvider;
    private final Provider<DasherStateManager> drivingStateProvider;
    private final Provider<HotSpotUiMapper> navigationProvider;
    private final Provider<StartingPointLocator> hotspotRepositoryProvider;
    private final Provider<LocationTracker> locationProvider;
    private final Provider<GlobalVariableManager> sessionProvider;
    private final Provider<DasherPreferences> repositoryProvider;
    private final Provider<SpoofingDetector> networkProvider;
    private final Provider<ChallengeDataSource> offerProvider;
    private final Provider<LookingForOrdersTelemetry> resourcesProvider;
    private final Provider<ReferralManager> hotspotProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ResourceProvider> preferencesProvider;

    /**
     * Only stores the providers and calls get() on none of them, so no dependency is created until
     * the factory's get() runs.
     */
    public LookingForOrdersViewModelFactory(Provider<Application> applicationProvider, Provider<HotspotManager> dashStoreProvider, Provider<DashManager> dashboardProvider, Provider<ChallengeDataSource> offerProvider, Provider<LocationTracker> locationProvider, Provider<ReferralManager> hotspotProvider, Provider<ResourceProvider> preferencesProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<SpoofingDetector> networkProvider, Provider<DasherPreferences> repositoryProvider, Provider<HotSpotUiMapper> navigationProvider, Provider<Scheduler> schedulerProvider, Provider<LookingForOrdersTelemetry> resourcesProvider, Provider<GlobalVariableManager> sessionProvider, Provider<DasherStateManager> drivingStateProvider, Provider<StartingPointLocator> hotspotRepositoryProvider, Provider<AcceptOrderPerformanceTrace> mapsProvider) {
        this.applicationProvider = applicationProvider;
        this.dashStoreProvider = dashStoreProvider;
        this.dashboardProvider = dashboardProvider;
        this.offerProvider = offerProvider;
        this.locationProvider = locationProvider;
        this.hotspotProvider = hotspotProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigationProvider = navigationProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
        this.drivingStateProvider = drivingStateProvider;
        this.hotspotRepositoryProvider = hotspotRepositoryProvider;
        this.mapsProvider = mapsProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor and returns a new factory on
     * each call.
     */
    public static LookingForOrdersViewModelFactory create(Provider<Application> applicationProvider, Provider<HotspotManager> dashStoreProvider, Provider<DashManager> dashboardProvider, Provider<ChallengeDataSource> offerProvider, Provider<LocationTracker> locationProvider, Provider<ReferralManager> hotspotProvider, Provider<ResourceProvider> preferencesProvider, Provider<DasherExperimentHelper> analyticsProvider, Provider<SpoofingDetector> networkProvider, Provider<DasherPreferences> repositoryProvider, Provider<HotSpotUiMapper> navigationProvider, Provider<Scheduler> schedulerProvider, Provider<LookingForOrdersTelemetry> resourcesProvider, Provider<GlobalVariableManager> sessionProvider, Provider<DasherStateManager> drivingStateProvider, Provider<StartingPointLocator> hotspotRepositoryProvider, Provider<AcceptOrderPerformanceTrace> mapsProvider) {
        return new LookingForOrdersViewModelFactory(applicationProvider, dashStoreProvider, dashboardProvider, offerProvider, locationProvider, hotspotProvider, preferencesProvider, analyticsProvider, networkProvider, repositoryProvider, navigationProvider, schedulerProvider, resourcesProvider, sessionProvider, drivingStateProvider, hotspotRepositoryProvider, mapsProvider);
    }

    /**
     * Takes dependencies already built, in constructor order, and forwards them unchanged to the
     * view model constructor; no providers are involved.
     */
    public static LookingForOrdersViewModel newInstance(Application application, HotspotManager dashStore, DashManager dashboard, ChallengeDataSource offer, LocationTracker location, ReferralManager hotspot, ResourceProvider preferences, DasherExperimentHelper analytics, SpoofingDetector network, DasherPreferences repository, HotSpotUiMapper navigation, Scheduler scheduler, LookingForOrdersTelemetry resources, GlobalVariableManager session, DasherStateManager drivingState, StartingPointLocator hotspotRepository, AcceptOrderPerformanceTrace maps) {
        return new LookingForOrdersViewModel(application, dashStore, dashboard, offer, location, hotspot, preferences, analytics, network, repository, navigation, scheduler, resources, session, drivingState, hotspotRepository, maps);
    }

    @Override
    public LookingForOrdersViewModel get() {
        // Java evaluates arguments left to right, so the Application is fetched first and the
        // AcceptOrderPerformanceTrace last. If any provider throws, the later ones are never
        // called and no view model is built.
        return newInstance(this.applicationProvider.get(), this.dashStoreProvider.get(), this.dashboardProvider.get(), this.offerProvider.get(), this.locationProvider.get(), this.hotspotProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get(), this.networkProvider.get(), this.repositoryProvider.get(), this.navigationProvider.get(), this.schedulerProvider.get(), this.resourcesProvider.get(), this.sessionProvider.get(), this.drivingStateProvider.get(), this.hotspotRepositoryProvider.get(), this.mapsProvider.get());
    }
}
