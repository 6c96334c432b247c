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

import j.c.d0;

public final class GoingToStoreActionFactory implements k.a.a {
    private final k.a.a<BypassManager> bypassManager;
    private final k.a.a<ContextHelper> contextHelper;
    private final k.a.a<CurbsideTelemetry> curbsideTelemetry;
    private final k.a.a<D2RPerformanceTracing> d2RPerformanceTracing;
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelper;
    private final k.a.a<DasherPreferences> dasherPreferences;
    private final k.a.a<ErrorMessageProvider> errorMessageProvider;
    private final k.a.a<GoingToStoreTelemetry> goingToStoreTelemetry;
    private final k.a.a<d0> ioScheduler;
    private final k.a.a<LocationRadiusChecker> locationRadiusChecker;
    private final k.a.a<LocationTracker> locationTracker;
    private final k.a.a<d0> mainScheduler;
    private final k.a.a<PickUpTrace> pickUpTrace;
    private final k.a.a<ResourceProvider> resourceProvider;
    private final k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetry;
    private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCases;
    private final k.a.a<TaskManager> taskManager;

    /**
     * Parameter order must match create and newInstance. Fields are declared alphabetically, so
     * their order tells nothing about it.
     */
    public GoingToStoreActionFactory(k.a.a<TaskManager> provider, k.a.a<BypassManager> provider2, k.a.a<LocationTracker> provider3, k.a.a<DasherExperimentHelper> provider4, k.a.a<ShopDeliveryUseCases> provider5, k.a.a<ContextHelper> provider6, k.a.a<ShopDeliveryTelemetry> provider7, k.a.a<ErrorMessageProvider> provider8, k.a.a<GoingToStoreTelemetry> provider9, k.a.a<PickUpTrace> provider10, k.a.a<CurbsideTelemetry> provider11, k.a.a<DasherPreferences> provider12, k.a.a<ResourceProvider> provider13, k.a.a<LocationRadiusChecker> provider14, k.a.a<d0> provider15, k.a.a<d0> provider16, k.a.a<D2RPerformanceTracing> provider17) {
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
        // provider15 and provider16 share the type d0, so swapping them still compiles but hands
        // the delegate the wrong scheduler. The 15th argument is the io scheduler and the 16th the
        // main one.
        this.ioScheduler = provider15;
        this.mainScheduler = provider16;
        this.d2RPerformanceTracing = provider17;
    }

    /**
     * Same argument order as the constructor, so any reorder must be made in both places.
     */
    public static GoingToStoreActionFactory create(k.a.a<TaskManager> provider, k.a.a<BypassManager> provider2, k.a.a<LocationTracker> provider3, k.a.a<DasherExperimentHelper> provider4, k.a.a<ShopDeliveryUseCases> provider5, k.a.a<ContextHelper> provider6, k.a.a<ShopDeliveryTelemetry> provider7, k.a.a<ErrorMessageProvider> provider8, k.a.a<GoingToStoreTelemetry> provider9, k.a.a<PickUpTrace> provider10, k.a.a<CurbsideTelemetry> provider11, k.a.a<DasherPreferences> provider12, k.a.a<ResourceProvider> provider13, k.a.a<LocationRadiusChecker> provider14, k.a.a<d0> provider15, k.a.a<d0> provider16, k.a.a<D2RPerformanceTracing> provider17) {
        GoingToStoreActionFactory goingToStoreActionFactory = new GoingToStoreActionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
        return goingToStoreActionFactory;
    }

    /**
     * scheduler is the io one and scheduler2 the main one. They are passed on to the delegate
     * constructor in that order.
     */
    public static GoingToStoreActionViewModelDelegate newInstance(TaskManager taskManager2, BypassManager bypassManager2, LocationTracker locationTracker2, DasherExperimentHelper dasherExperimentHelper2, ShopDeliveryUseCases shopDeliveryUseCases2, ContextHelper contextHelper2, ShopDeliveryTelemetry shopDeliveryTelemetry2, ErrorMessageProvider errorMessageProvider2, GoingToStoreTelemetry goingToStoreTelemetry2, PickUpTrace pickUpTrace2, CurbsideTelemetry curbsideTelemetry2, DasherPreferences dasherPreferences2, ResourceProvider resourceProvider2, LocationRadiusChecker locationRadiusChecker2, d0 scheduler, d0 scheduler2, D2RPerformanceTracing d2RPerformanceTracing2) {
        GoingToStoreActionViewModelDelegate goingToStoreActionViewModelDelegate = new GoingToStoreActionViewModelDelegate(taskManager2, bypassManager2, locationTracker2, dasherExperimentHelper2, shopDeliveryUseCases2, contextHelper2, shopDeliveryTelemetry2, errorMessageProvider2, goingToStoreTelemetry2, pickUpTrace2, curbsideTelemetry2, dasherPreferences2, resourceProvider2, locationRadiusChecker2, scheduler, scheduler2, d2RPerformanceTracing2);
        return goingToStoreActionViewModelDelegate;
    }

    @Override
    public GoingToStoreActionViewModelDelegate get() {
        // ioScheduler must stay ahead of mainScheduler here to match newInstance. A new delegate
        // is built on every get(), and each source is read again.
        return newInstance(this.taskManager.get(), this.bypassManager.get(), this.locationTracker.get(), this.dasherExperimentHelper.get(), this.shopDeliveryUseCases.get(), this.contextHelper.get(), this.shopDeliveryTelemetry.get(), this.errorMessageProvider.get(), this.goingToStoreTelemetry.get(), this.pickUpTrace.get(), this.curbsideTelemetry.get(), this.dasherPreferences.get(), this.resourceProvider.get(), this.locationRadiusChecker.get(), this.ioScheduler.get(), this.mainScheduler.get(), this.d2RPerformanceTracing.get());
    }
}
