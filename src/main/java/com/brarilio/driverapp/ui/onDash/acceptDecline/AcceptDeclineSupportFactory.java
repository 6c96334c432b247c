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

/**
 * get() builds a DasherViewModel, not an AcceptDecline model, from seventeen dependency sources.
 * They keep one fixed order across fields, constructors and calls, matching the DasherViewModel
 * constructor.
 */
public final class AcceptDeclineSupportFactory implements k.a.a{

    private final k.a.a<Application> applicationProvider;
    private final k.a.a<TaskManager> taskManagerProvider;
    private final k.a.a<DashManager> dashManagerProvider;
    private final k.a.a<LaunchController> launchControllerProvider;
    private final k.a.a<HintManager> hintManagerProvider;
    private final k.a.a<DasherStateManager> dasherStateManagerProvider;
    private final k.a.a<ReferralManager> referralManagerProvider;
    private final k.a.a<DasherExperimentHelper> dasherExperimentHelperProvider;
    private final k.a.a<NavigationEventSource> navigationEventSourceProvider;
    private final k.a.a<AuthenticationManager> authenticationManagerProvider;
    private final k.a.a<NotificationRelay> notificationRelayProvider;
    private final k.a.a<ResourceProvider> resourceProviderProvider;
    private final k.a.a<SystemServiceProvider> systemServiceProvider;
    private final k.a.a<BypassManager> bypassManagerProvider;
    private final k.a.a<SpoofingDetector> spoofingDetectorProvider;
    /**
     * Holds a source of j.c.v<OutcomeStatus>; what its get() returns is passed unchanged as the
     * sixteenth DasherViewModel argument.
     */
    private final k.a.a<j.c.v<OutcomeStatus>> outcomeStatusObservableProvider;
    private final k.a.a<ErrorAlertTelemetry> errorAlertTelemetryProvider;

    /**
     * Only stores the sources; none of them is resolved before get() runs.
     */
    public AcceptDeclineSupportFactory(k.a.a<Application> application, k.a.a<TaskManager> taskManager, k.a.a<DashManager> dashManager, k.a.a<LaunchController> launchController, k.a.a<HintManager> hintManager, k.a.a<DasherStateManager> dasherStateManager, k.a.a<ReferralManager> referralManager, k.a.a<DasherExperimentHelper> dasherExperimentHelper, k.a.a<NavigationEventSource> navigationEventSource, k.a.a<AuthenticationManager> authenticationManager, k.a.a<NotificationRelay> notificationRelay, k.a.a<ResourceProvider> resourceProvider, k.a.a<SystemServiceProvider> systemServiceProvider, k.a.a<BypassManager> bypassManager, k.a.a<SpoofingDetector> spoofingDetector, k.a.a<j.c.v<OutcomeStatus>> outcomeStatusObservable, k.a.a<ErrorAlertTelemetry> errorAlertTelemetry) {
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
        this.outcomeStatusObservableProvider = outcomeStatusObservable;
        this.errorAlertTelemetryProvider = errorAlertTelemetry;
    }

    @Override
    public DasherViewModel get() {
        // Resolves every source on each call and returns a new DasherViewModel each time, with
        // nothing cached in this factory.
        return newDasherViewModel(this.applicationProvider.get(), this.taskManagerProvider.get(), this.dashManagerProvider.get(), this.launchControllerProvider.get(), this.hintManagerProvider.get(), this.dasherStateManagerProvider.get(), this.referralManagerProvider.get(), this.dasherExperimentHelperProvider.get(), this.navigationEventSourceProvider.get(), this.authenticationManagerProvider.get(), this.notificationRelayProvider.get(), this.resourceProviderProvider.get(), this.systemServiceProvider.get(), this.bypassManagerProvider.get(), this.spoofingDetectorProvider.get(), this.outcomeStatusObservableProvider.get(), this.errorAlertTelemetryProvider.get());
    }

    /**
     * Same as the constructor, with identical parameter order.
     */
    public static AcceptDeclineSupportFactory create(k.a.a<Application> application, k.a.a<TaskManager> taskManager, k.a.a<DashManager> dashManager, k.a.a<LaunchController> launchController, k.a.a<HintManager> hintManager, k.a.a<DasherStateManager> dasherStateManager, k.a.a<ReferralManager> referralManager, k.a.a<DasherExperimentHelper> dasherExperimentHelper, k.a.a<NavigationEventSource> navigationEventSource, k.a.a<AuthenticationManager> authenticationManager, k.a.a<NotificationRelay> notificationRelay, k.a.a<ResourceProvider> resourceProvider, k.a.a<SystemServiceProvider> systemServiceProvider, k.a.a<BypassManager> bypassManager, k.a.a<SpoofingDetector> spoofingDetector, k.a.a<j.c.v<OutcomeStatus>> outcomeStatusObservable, k.a.a<ErrorAlertTelemetry> errorAlertTelemetry) {
        return new AcceptDeclineSupportFactory(application, taskManager, dashManager, launchController, hintManager, dasherStateManager, referralManager, dasherExperimentHelper, navigationEventSource, authenticationManager, notificationRelay, resourceProvider, systemServiceProvider, bypassManager, spoofingDetector, outcomeStatusObservable, errorAlertTelemetry);
    }

    /**
     * Constructs the DasherViewModel from resolved values and bypasses the sources. Argument order
     * must follow the DasherViewModel constructor.
     */
    public static DasherViewModel newDasherViewModel(Application application, TaskManager taskManager, DashManager dashManager, LaunchController launchController, HintManager hintManager, DasherStateManager dasherStateManager, ReferralManager referralManager, DasherExperimentHelper dasherExperimentHelper, NavigationEventSource navigationEventSource, AuthenticationManager authenticationManager, NotificationRelay notificationRelay, ResourceProvider resourceProvider, SystemServiceProvider systemServiceProvider, BypassManager bypassManager, SpoofingDetector spoofingDetector, j.c.v<OutcomeStatus> outcomeStatusObservable, ErrorAlertTelemetry errorAlertTelemetry) {
        return new DasherViewModel(application, taskManager, dashManager, launchController, hintManager, dasherStateManager, referralManager, dasherExperimentHelper, navigationEventSource, authenticationManager, notificationRelay, resourceProvider, systemServiceProvider, bypassManager, spoofingDetector, outcomeStatusObservable, errorAlertTelemetry);
    }
}
