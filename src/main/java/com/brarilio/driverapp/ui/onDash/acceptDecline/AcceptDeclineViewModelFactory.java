/*
 * Builds AcceptDeclineViewModel instances from twenty dependency providers. The constructor, or
 * the static create wrapper, only stores the providers. get() resolves all twenty in a fixed order
 * and passes them to newAcceptDeclineViewModel, which invokes the AcceptDeclineViewModel
 * constructor in that same order. No instance is cached, so each get() produces a separate view
 * model. The dependencies cover dash and task state, location, directions and map control,
 * navigation publishing and transactions, chat, notifications, resources, four trace objects and
 * an AcceptDeclineTelemetry.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace;
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;
import com.brarilio.driverapp.injection.tracing.AcceptDeclineTrace;
import javax.inject.Provider;

/**
 * Provider is implemented as a raw type, so code typed against Provider alone receives Object from
 * get(); the override narrows the result to AcceptDeclineViewModel for callers that hold this
 * class.
 */
public final class AcceptDeclineViewModelFactory implements Provider {
    /**
     * Each field keeps one provider. The fields are listed in the same order as the view model's
     * constructor arguments, and get() relies on that order.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<TaskManager> taskManagerProvider;
    /**
     * Holds the Provider<DasherExperimentHelper> passed in as dasherExperimentHelper; get() reads
     * it third, matching that parameter of the view model constructor.
     */
    private final Provider<DasherExperimentHelper> walletProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<DashManager> dashManagerProvider;
    private final Provider<DasherStateManager> dasherStateManagerProvider;
    private final Provider<GlobalVariableManager> globalVariableManagerProvider;
    private final Provider<NotificationHelper> notificationHelperProvider;
    private final Provider<DirectionsManager> directionsManagerProvider;
    private final Provider<SpoofingDetector> spoofingDetectorProvider;
    private final Provider<MapProviderController> mapProviderControllerProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<NavigationEventPublisher> navigationEventPublisherProvider;
    /**
     * Filled from the acceptDeclinePerformanceTrace parameter. Its AcceptDeclineTrace value is the
     * fourteenth view model argument, ahead of the order, pickup/drop-off and accept-order trace
     * values.
     */
    private final Provider<AcceptDeclineTrace> acceptDeclineTraceProvider;
    private final Provider<AcceptDeclineOrderTrace> acceptDeclineOrderTraceProvider;
    private final Provider<InAppNavPickUpDropOffTrace> pickUpDropOffTraceProvider;
    private final Provider<AcceptOrderPerformanceTrace> acceptOrderPerformanceTraceProvider;
    private final Provider<AcceptDeclineTelemetry> acceptDeclineTelemetryProvider;
    private final Provider<DeliveryChatManager> deliveryChatManagerProvider;
    private final Provider<NavigationTransactionManager> navigationTransactionManagerProvider;

    /**
     * Assigns each provider to its field without invoking it, so nothing is created until get() is
     * called. Every parameter has a distinct Provider type argument, and Provider generics must
     * match exactly, so passing a provider to the wrong field fails to compile instead of silently
     * swapping dependencies.
     */
    public AcceptDeclineViewModelFactory(Provider<Application> application, Provider<TaskManager> taskManager, Provider<DasherExperimentHelper> dasherExperimentHelper, Provider<LocationTracker> locationTracker, Provider<DashManager> dashManager, Provider<DasherStateManager> dasherStateManager, Provider<GlobalVariableManager> globalVariableManager, Provider<NotificationHelper> notificationHelper, Provider<DirectionsManager> directionsManager, Provider<SpoofingDetector> spoofingDetector, Provider<MapProviderController> mapProviderController, Provider<ResourceProvider> resourceProvider, Provider<NavigationEventPublisher> navigationEventPublisher, Provider<AcceptDeclineTrace> acceptDeclinePerformanceTrace, Provider<AcceptDeclineOrderTrace> acceptDeclineOrderTrace, Provider<InAppNavPickUpDropOffTrace> pickUpDropOffTrace, Provider<AcceptOrderPerformanceTrace> acceptOrderPerformanceTrace, Provider<AcceptDeclineTelemetry> acceptDeclineTelemetry, Provider<DeliveryChatManager> deliveryChatManager, Provider<NavigationTransactionManager> navigationTransactionManager) {
        this.applicationProvider = application;
        this.taskManagerProvider = taskManager;
        this.walletProvider = dasherExperimentHelper;
        this.locationTrackerProvider = locationTracker;
        this.dashManagerProvider = dashManager;
        this.dasherStateManagerProvider = dasherStateManager;
        this.globalVariableManagerProvider = globalVariableManager;
        this.notificationHelperProvider = notificationHelper;
        this.directionsManagerProvider = directionsManager;
        this.spoofingDetectorProvider = spoofingDetector;
        this.mapProviderControllerProvider = mapProviderController;
        this.resourceProviderProvider = resourceProvider;
        this.navigationEventPublisherProvider = navigationEventPublisher;
        this.acceptDeclineTraceProvider = acceptDeclinePerformanceTrace;
        this.acceptDeclineOrderTraceProvider = acceptDeclineOrderTrace;
        this.pickUpDropOffTraceProvider = pickUpDropOffTrace;
        this.acceptOrderPerformanceTraceProvider = acceptOrderPerformanceTrace;
        this.acceptDeclineTelemetryProvider = acceptDeclineTelemetry;
        this.deliveryChatManagerProvider = deliveryChatManager;
        this.navigationTransactionManagerProvider = navigationTransactionManager;
    }

    /**
     * Asks each provider for one value, in field order, and builds a fresh view model from them.
     * Java evaluates the twenty arguments left to right. For example, if the location tracker
     * provider throws, the application, task manager and experiment helper providers have already
     * been called and the remaining sixteen are not.
     */
    @Override
    public AcceptDeclineViewModel get() {
        return newAcceptDeclineViewModel(this.applicationProvider.get(), this.taskManagerProvider.get(), this.walletProvider.get(), this.locationTrackerProvider.get(), this.dashManagerProvider.get(), this.dasherStateManagerProvider.get(), this.globalVariableManagerProvider.get(), this.notificationHelperProvider.get(), this.directionsManagerProvider.get(), this.spoofingDetectorProvider.get(), this.mapProviderControllerProvider.get(), this.resourceProviderProvider.get(), this.navigationEventPublisherProvider.get(), this.acceptDeclineTraceProvider.get(), this.acceptDeclineOrderTraceProvider.get(), this.pickUpDropOffTraceProvider.get(), this.acceptOrderPerformanceTraceProvider.get(), this.acceptDeclineTelemetryProvider.get(), this.deliveryChatManagerProvider.get(), this.navigationTransactionManagerProvider.get());
    }

    /**
     * Same as calling the constructor; each call returns a new, unshared factory and performs no
     * validation of the providers.
     */
    public static AcceptDeclineViewModelFactory create(Provider<Application> application, Provider<TaskManager> taskManager, Provider<DasherExperimentHelper> dasherExperimentHelper, Provider<LocationTracker> locationTracker, Provider<DashManager> dashManager, Provider<DasherStateManager> dasherStateManager, Provider<GlobalVariableManager> globalVariableManager, Provider<NotificationHelper> notificationHelper, Provider<DirectionsManager> directionsManager, Provider<SpoofingDetector> spoofingDetector, Provider<MapProviderController> mapProviderController, Provider<ResourceProvider> resourceProvider, Provider<NavigationEventPublisher> navigationEventPublisher, Provider<AcceptDeclineTrace> acceptDeclinePerformanceTrace, Provider<AcceptDeclineOrderTrace> acceptDeclineOrderTrace, Provider<InAppNavPickUpDropOffTrace> pickUpDropOffTrace, Provider<AcceptOrderPerformanceTrace> acceptOrderPerformanceTrace, Provider<AcceptDeclineTelemetry> acceptDeclineTelemetry, Provider<DeliveryChatManager> deliveryChatManager, Provider<NavigationTransactionManager> navigationTransactionManager) {
        return new AcceptDeclineViewModelFactory(application, taskManager, dasherExperimentHelper, locationTracker, dashManager, dasherStateManager, globalVariableManager, notificationHelper, directionsManager, spoofingDetector, mapProviderController, resourceProvider, navigationEventPublisher, acceptDeclinePerformanceTrace, acceptDeclineOrderTrace, pickUpDropOffTrace, acceptOrderPerformanceTrace, acceptDeclineTelemetry, deliveryChatManager, navigationTransactionManager);
    }

    /**
     * Constructs the view model from already resolved dependencies and returns it without keeping
     * a reference. get() delegates here, so this is the only place where the
     * AcceptDeclineViewModel constructor is called.
     */
    public static AcceptDeclineViewModel newAcceptDeclineViewModel(Application application, TaskManager taskManager, DasherExperimentHelper dasherExperimentHelper, LocationTracker locationTracker, DashManager dashManager, DasherStateManager dasherStateManager, GlobalVariableManager globalVariableManager, NotificationHelper notificationHelper, DirectionsManager directionsManager, SpoofingDetector spoofingDetector, MapProviderController mapProviderController, ResourceProvider resourceProvider, NavigationEventPublisher navigationEventPublisher, AcceptDeclineTrace acceptDeclinePerformanceTrace, AcceptDeclineOrderTrace acceptDeclineOrderTrace, InAppNavPickUpDropOffTrace pickUpDropOffTrace, AcceptOrderPerformanceTrace acceptOrderPerformanceTrace, AcceptDeclineTelemetry acceptDeclineTelemetry, DeliveryChatManager deliveryChatManager, NavigationTransactionManager navigationTransactionManager) {
        return new AcceptDeclineViewModel(application, taskManager, dasherExperimentHelper, locationTracker, dashManager, dasherStateManager, globalVariableManager, notificationHelper, directionsManager, spoofingDetector, mapProviderController, resourceProvider, navigationEventPublisher, acceptDeclinePerformanceTrace, acceptDeclineOrderTrace, pickUpDropOffTrace, acceptOrderPerformanceTrace, acceptDeclineTelemetry, deliveryChatManager, navigationTransactionManager);
    }
}
