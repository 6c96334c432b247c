/*
 * Builds a GoingToStoreActionViewModelDelegate from seventeen dependencies, each held as a
 * javax.inject Provider. The constructor and create only store the providers. get() resolves every
 * one of them in constructor-parameter order and forwards the results to newInstance, which calls
 * the delegate's constructor in the same order. Each get() therefore yields a new delegate, while
 * whether the dependencies inside it are shared is up to the providers supplied.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry;
import com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.PickUpTrace;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class GoingToStoreActionFactory implements Provider {
    /**
     * One provider per delegate dependency; none is queried until get().
     */
    private final Provider<BypassManager> bypassManager;
    private final Provider<ContextHelper> contextHelper;
    private final Provider<CurbsideTelemetry> curbsideTelemetry;
    private final Provider<D2RPerformanceTracing> d2RPerformanceTracing;
    private final Provider<DasherExperimentHelper> dasherExperimentHelper;
    private final Provider<DasherPreferences> dasherPreferences;
    private final Provider<ErrorMessageProvider> errorMessageProvider;
    private final Provider<GoingToStoreTelemetry> goingToStoreTelemetry;
    /**
     * Filled from provider15 and passed as the first of the two Scheduler arguments.
     */
    private final Provider<Scheduler> ioScheduler;
    private final Provider<LocationRadiusChecker> locationRadiusChecker;
    private final Provider<LocationTracker> locationTracker;
    /**
     * Filled from provider16 and passed as the second Scheduler argument, right after ioScheduler.
     */
    private final Provider<Scheduler> mainScheduler;
    private final Provider<PickUpTrace> pickUpTrace;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ShopDeliveryTelemetry> shopDeliveryTelemetry;
    private final Provider<ShopDeliveryUseCases> shopDeliveryUseCases;
    private final Provider<TaskManager> taskManager;

    /**
     * Positions matter: all parameter types are distinct except the two Scheduler providers, so
     * swapping provider15 and provider16 still compiles but hands each scheduler to the other's
     * slot in the delegate.
     */
    public GoingToStoreActionFactory(Provider<TaskManager> provider, Provider<BypassManager> provider2, Provider<LocationTracker> provider3, Provider<DasherExperimentHelper> provider4, Provider<ShopDeliveryUseCases> provider5, Provider<ContextHelper> provider6, Provider<ShopDeliveryTelemetry> provider7, Provider<ErrorMessageProvider> provider8, Provider<GoingToStoreTelemetry> provider9, Provider<PickUpTrace> provider10, Provider<CurbsideTelemetry> provider11, Provider<DasherPreferences> provider12, Provider<ResourceProvider> provider13, Provider<LocationRadiusChecker> provider14, Provider<Scheduler> provider15, Provider<Scheduler> provider16, Provider<D2RPerformanceTracing> provider17) {
        // Assignments follow parameter positions, not the alphabetical field order above, so a new
        // dependency needs a matching slot in the constructor, create, newInstance and get().
        this.taskManager = provider;
        this.bypassManager = provider2;
        this.locationTracker = provider3;
        this.dasherExperimentHelper = provider4;
        this.shopDeliveryUseCases = provider5;
        this.contextHelper = provider6;
        this.shopDeliveryTelemetry = provider7;
        this.errorMessageProvider = provider8;
        this.goingToStoreTelemetry = provider9;
        this.pickUpTrace = provider10;
        this.curbsideTelemetry = provider11;
        this.dasherPreferences = provider12;
        this.resourceProvider = provider13;
        this.locationRadiusChecker = provider14;
        // The two Scheduler providers are told apart only here, by position.
        this.ioScheduler = provider15;
        this.mainScheduler = provider16;
        this.d2RPerformanceTracing = provider17;
    }

    /**
     * Static entry point equal to the constructor; it adds no checks, so null providers only fail
     * later, when get() dereferences them.
     */
    public static GoingToStoreActionFactory create(Provider<TaskManager> provider, Provider<BypassManager> provider2, Provider<LocationTracker> provider3, Provider<DasherExperimentHelper> provider4, Provider<ShopDeliveryUseCases> provider5, Provider<ContextHelper> provider6, Provider<ShopDeliveryTelemetry> provider7, Provider<ErrorMessageProvider> provider8, Provider<GoingToStoreTelemetry> provider9, Provider<PickUpTrace> provider10, Provider<CurbsideTelemetry> provider11, Provider<DasherPreferences> provider12, Provider<ResourceProvider> provider13, Provider<LocationRadiusChecker> provider14, Provider<Scheduler> provider15, Provider<Scheduler> provider16, Provider<D2RPerformanceTracing> provider17) {
        GoingToStoreActionFactory goingToStoreActionFactory = new GoingToStoreActionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
        return goingToStoreActionFactory;
    }

    /**
     * Builds the delegate directly from resolved dependencies, for callers that already hold them;
     * scheduler and scheduler2 go to the delegate in that order, matching ioScheduler then
     * mainScheduler in get().
     */
    public static GoingToStoreActionViewModelDelegate newInstance(TaskManager taskManager2, BypassManager bypassManager2, LocationTracker locationTracker2, DasherExperimentHelper dasherExperimentHelper2, ShopDeliveryUseCases shopDeliveryUseCases2, ContextHelper contextHelper2, ShopDeliveryTelemetry shopDeliveryTelemetry2, ErrorMessageProvider errorMessageProvider2, GoingToStoreTelemetry goingToStoreTelemetry2, PickUpTrace pickUpTrace2, CurbsideTelemetry curbsideTelemetry2, DasherPreferences dasherPreferences2, ResourceProvider resourceProvider2, LocationRadiusChecker locationRadiusChecker2, Scheduler scheduler, Scheduler scheduler2, D2RPerformanceTracing d2RPerformanceTracing2) {
        // The constructor call repeats the parameter order exactly; the two Scheduler values again
        // depend on position alone.
        GoingToStoreActionViewModelDelegate goingToStoreActionViewModelDelegate = new GoingToStoreActionViewModelDelegate(taskManager2, bypassManager2, locationTracker2, dasherExperimentHelper2, shopDeliveryUseCases2, contextHelper2, shopDeliveryTelemetry2, errorMessageProvider2, goingToStoreTelemetry2, pickUpTrace2, curbsideTelemetry2, dasherPreferences2, resourceProvider2, locationRadiusChecker2, scheduler, scheduler2, d2RPerformanceTracing2);
        return goingToStoreActionViewModelDelegate;
    }

    @Override
    public GoingToStoreActionViewModelDelegate get() {
        // Each call resolves all seventeen providers left to right before construction, keeping
        // the two Scheduler lookups in ioScheduler, mainScheduler order. A provider that throws
        // aborts the whole call and no delegate is built. For example, if the ShopDeliveryUseCases
        // provider, fifth in line, throws, the twelve after it are never asked.
        return newInstance(this.taskManager.get(), this.bypassManager.get(), this.locationTracker.get(), this.dasherExperimentHelper.get(), this.shopDeliveryUseCases.get(), this.contextHelper.get(), this.shopDeliveryTelemetry.get(), this.errorMessageProvider.get(), this.goingToStoreTelemetry.get(), this.pickUpTrace.get(), this.curbsideTelemetry.get(), this.dasherPreferences.get(), this.resourceProvider.get(), this.locationRadiusChecker.get(), this.ioScheduler.get(), this.mainScheduler.get(), this.d2RPerformanceTracing.get());
    }
}
