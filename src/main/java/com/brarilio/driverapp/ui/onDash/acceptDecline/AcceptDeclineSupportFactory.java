/*
 * Builds DasherViewModel instances from seventeen dependency providers. The constructor, or the
 * static create that wraps it, stores one javax.inject.Provider per dependency. Each get() call
 * then asks every provider for a value in a fixed order and hands the values to
 * newDasherViewModel, which calls the DasherViewModel constructor in that same order. Nothing is
 * cached, so every get() yields a new view model built from whatever the providers return at that
 * moment. newDasherViewModel can also be called directly when the dependencies are already at
 * hand.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import android.app.Application;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.analytics.SystemServiceProvider;
import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.HintManager;
import com.brarilio.driverapp.delivery.NavigationEventSource;
import com.brarilio.driverapp.delivery.ReferralManager;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.util.NotificationRelay;
import com.brarilio.driverapp.util.ResourceProvider;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Provider is implemented without a type argument, so code holding this object as a plain Provider
 * sees get() as returning Object; the covariant override still returns DasherViewModel to code
 * that holds this class.
 */
public final class AcceptDeclineSupportFactory implements Provider{

    /**
     * One provider per DasherViewModel constructor argument; the fields are declared in the same
     * order that get() reads them.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<TaskManager> taskManagerProvider;
    private final Provider<DashManager> dashManagerProvider;
    private final Provider<LaunchController> launchControllerProvider;
    private final Provider<HintManager> hintManagerProvider;
    private final Provider<DasherStateManager> dasherStateManagerProvider;
    private final Provider<ReferralManager> referralManagerProvider;
    private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;
    private final Provider<NavigationEventSource> navigationEventSourceProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<NotificationRelay> notificationRelayProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    /**
     * Supplies the thirteenth argument, the SystemServiceProvider.
     */
    private final Provider<SystemServiceProvider> systemServiceProvider;
    private final Provider<BypassManager> bypassManagerProvider;
    private final Provider<SpoofingDetector> spoofingDetectorProvider;
    /**
     * Holds a source of Observable<OutcomeStatus>; what its get() returns is passed unchanged as the
     * sixteenth DasherViewModel argument.
     */
    private final Provider<Observable<OutcomeStatus>> outcomeStatusObservableProvider;
    private final Provider<ErrorAlertTelemetry> errorAlertTelemetryProvider;

    /**
     * Stores each provider as given, without calling any of them, so no dependency is created
     * until get() runs. A provider handed to the wrong parameter fails to compile, because
     * Provider's type argument must match each field's type exactly.
     */
    public AcceptDeclineSupportFactory(Provider<Application> application, Provider<TaskManager> taskManager, Provider<DashManager> dashManager, Provider<LaunchController> launchController, Provider<HintManager> hintManager, Provider<DasherStateManager> dasherStateManager, Provider<ReferralManager> referralManager, Provider<DasherExperimentHelper> dasherExperimentHelper, Provider<NavigationEventSource> navigationEventSource, Provider<AuthenticationManager> authenticationManager, Provider<NotificationRelay> notificationRelay, Provider<ResourceProvider> resourceProvider, Provider<SystemServiceProvider> systemServiceProvider, Provider<BypassManager> bypassManager, Provider<SpoofingDetector> spoofingDetector, Provider<Observable<OutcomeStatus>> outcomeStatusObservable, Provider<ErrorAlertTelemetry> errorAlertTelemetry) {
        this.applicationProvider = application;
        this.taskManagerProvider = taskManager;
        this.dashManagerProvider = dashManager;
        this.launchControllerProvider = launchController;
        this.hintManagerProvider = hintManager;
        this.dasherStateManagerProvider = dasherStateManager;
        this.referralManagerProvider = referralManager;
        this.dasherExperimentHelperProvider = dasherExperimentHelper;
        this.navigationEventSourceProvider = navigationEventSource;
        this.authenticationManagerProvider = authenticationManager;
        this.notificationRelayProvider = notificationRelay;
        this.resourceProviderProvider = resourceProvider;
        this.systemServiceProvider = systemServiceProvider;
        this.bypassManagerProvider = bypassManager;
        this.spoofingDetectorProvider = spoofingDetector;
        // Only the provider is kept here; the Observable itself is fetched again on every get().
        this.outcomeStatusObservableProvider = outcomeStatusObservable;
        this.errorAlertTelemetryProvider = errorAlertTelemetry;
    }

    /**
     * Calls get() on every provider, left to right in the constructor's argument order, then
     * builds the view model; seventeen provider calls happen per invocation. A provider that
     * throws stops the chain there, so later providers are never asked and no view model is
     * returned.
     */
    @Override
    public DasherViewModel get() {
        return newDasherViewModel(this.applicationProvider.get(), this.taskManagerProvider.get(), this.dashManagerProvider.get(), this.launchControllerProvider.get(), this.hintManagerProvider.get(), this.dasherStateManagerProvider.get(), this.referralManagerProvider.get(), this.dasherExperimentHelperProvider.get(), this.navigationEventSourceProvider.get(), this.authenticationManagerProvider.get(), this.notificationRelayProvider.get(), this.resourceProviderProvider.get(), this.systemServiceProvider.get(), this.bypassManagerProvider.get(), this.spoofingDetectorProvider.get(), this.outcomeStatusObservableProvider.get(), this.errorAlertTelemetryProvider.get());
    }

    /**
     * Static entry point equal to calling the constructor; it adds no checks and returns a new,
     * unshared factory on every call.
     */
    public static AcceptDeclineSupportFactory create(Provider<Application> application, Provider<TaskManager> taskManager, Provider<DashManager> dashManager, Provider<LaunchController> launchController, Provider<HintManager> hintManager, Provider<DasherStateManager> dasherStateManager, Provider<ReferralManager> referralManager, Provider<DasherExperimentHelper> dasherExperimentHelper, Provider<NavigationEventSource> navigationEventSource, Provider<AuthenticationManager> authenticationManager, Provider<NotificationRelay> notificationRelay, Provider<ResourceProvider> resourceProvider, Provider<SystemServiceProvider> systemServiceProvider, Provider<BypassManager> bypassManager, Provider<SpoofingDetector> spoofingDetector, Provider<Observable<OutcomeStatus>> outcomeStatusObservable, Provider<ErrorAlertTelemetry> errorAlertTelemetry) {
        return new AcceptDeclineSupportFactory(application, taskManager, dashManager, launchController, hintManager, dasherStateManager, referralManager, dasherExperimentHelper, navigationEventSource, authenticationManager, notificationRelay, resourceProvider, systemServiceProvider, bypassManager, spoofingDetector, outcomeStatusObservable, errorAlertTelemetry);
    }

    /**
     * Creates a DasherViewModel straight from resolved dependencies, without the providers. get()
     * routes through here, so this is the one place where the view model's constructor is invoked.
     */
    public static DasherViewModel newDasherViewModel(Application application, TaskManager taskManager, DashManager dashManager, LaunchController launchController, HintManager hintManager, DasherStateManager dasherStateManager, ReferralManager referralManager, DasherExperimentHelper dasherExperimentHelper, NavigationEventSource navigationEventSource, AuthenticationManager authenticationManager, NotificationRelay notificationRelay, ResourceProvider resourceProvider, SystemServiceProvider systemServiceProvider, BypassManager bypassManager, SpoofingDetector spoofingDetector, Observable<OutcomeStatus> outcomeStatusObservable, ErrorAlertTelemetry errorAlertTelemetry) {
        return new DasherViewModel(application, taskManager, dashManager, launchController, hintManager, dasherStateManager, referralManager, dasherExperimentHelper, navigationEventSource, authenticationManager, notificationRelay, resourceProvider, systemServiceProvider, bypassManager, spoofingDetector, outcomeStatusObservable, errorAlertTelemetry);
    }
}
