/*
 * Builds a NavigationViewModel from nineteen dependencies, each held as a javax.inject Provider.
 * The constructor and create only store the providers. get() resolves all nineteen in
 * constructor-parameter order and passes them to newInstance, which forwards them in the same
 * order to the view model's constructor. Each get() call therefore produces a new view model,
 * while whether the dependencies inside it are shared depends on the providers supplied. The field
 * remoteConfigStore holds a RemoteConfigHelper provider and fills the RemoteConfigHelper slot.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.analytics.DurationFormatter;
import com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry;
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.MaskedPhoneManager;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.NavigationTransactionManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class InTransitPresenterFactory implements Provider {
    /**
     * One provider per view model dependency; none is queried before get().
     */
    private final Provider<AudioInstructionsTelemetry> audioInstructionsTelemetry;
    private final Provider<ContextHelper> contextHelper;
    private final Provider<DasherExperimentHelper> dasherExperimentHelper;
    private final Provider<DashManager> dashManager;
    private final Provider<DeliveryChatController> deliveryChatController;
    private final Provider<DirectionsManager> directionsManager;
    private final Provider<DurationFormatter> durationFormatter;
    private final Provider<FulfillmentComponentTelemetry> fulfillmentComponentTelemetry;
    private final Provider<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTrace;
    /**
     * Filled from provider14; its value goes into the first of the two Scheduler slots.
     */
    private final Provider<Scheduler> ioScheduler;
    private final Provider<LocationTracker> locationTracker;
    private final Provider<MapProviderController> mapProviderController;
    private final Provider<MaskedPhoneManager> maskedPhoneManager;
    /**
     * Filled from provider15; its value goes into the second Scheduler slot, right after
     * ioScheduler.
     */
    private final Provider<Scheduler> mainScheduler;
    private final Provider<NavigationEventPublisher> navigationEventPublisher;
    private final Provider<NavigationTransactionManager> navigationTransactionManager;
    /**
     * Named remoteConfigStore but typed as RemoteConfigHelper; it fills the eleventh constructor
     * argument.
     */
    private final Provider<RemoteConfigHelper> remoteConfigStore;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<TaskManager> taskManager;

    /**
     * Only the two Scheduler providers share a type, so exchanging provider14 and provider15
     * compiles yet swaps which scheduler lands in each view model slot; the compiler catches any
     * other misordering.
     */
    public InTransitPresenterFactory(Provider<TaskManager> provider, Provider<MaskedPhoneManager> provider2, Provider<ResourceProvider> provider3, Provider<ContextHelper> provider4, Provider<LocationTracker> provider5, Provider<DurationFormatter> provider6, Provider<MapProviderController> provider7, Provider<DashManager> provider8, Provider<DirectionsManager> provider9, Provider<NavigationEventPublisher> provider10, Provider<RemoteConfigHelper> provider11, Provider<DasherExperimentHelper> provider12, Provider<DeliveryChatController> provider13, Provider<Scheduler> provider14, Provider<Scheduler> provider15, Provider<InAppNavPickUpDropOffTrace> provider16, Provider<NavigationTransactionManager> provider17, Provider<FulfillmentComponentTelemetry> provider18, Provider<AudioInstructionsTelemetry> provider19) {
        // Assignments follow parameter positions rather than the alphabetical field list, so
        // adding a dependency means a new slot at the same position in the constructor, create,
        // newInstance and get().
        this.taskManager = provider;
        this.maskedPhoneManager = provider2;
        this.resourceProvider = provider3;
        this.contextHelper = provider4;
        this.locationTracker = provider5;
        this.durationFormatter = provider6;
        this.mapProviderController = provider7;
        this.dashManager = provider8;
        this.directionsManager = provider9;
        this.navigationEventPublisher = provider10;
        this.remoteConfigStore = provider11;
        this.dasherExperimentHelper = provider12;
        this.deliveryChatController = provider13;
        // The two Scheduler providers are distinguished here alone, by their order.
        this.ioScheduler = provider14;
        this.mainScheduler = provider15;
        this.inAppNavPickUpDropOffTrace = provider16;
        this.navigationTransactionManager = provider17;
        this.fulfillmentComponentTelemetry = provider18;
        this.audioInstructionsTelemetry = provider19;
    }

    /**
     * Same as calling the constructor; no argument is checked, so a null provider surfaces only as
     * an exception from get().
     */
    public static InTransitPresenterFactory create(Provider<TaskManager> provider, Provider<MaskedPhoneManager> provider2, Provider<ResourceProvider> provider3, Provider<ContextHelper> provider4, Provider<LocationTracker> provider5, Provider<DurationFormatter> provider6, Provider<MapProviderController> provider7, Provider<DashManager> provider8, Provider<DirectionsManager> provider9, Provider<NavigationEventPublisher> provider10, Provider<RemoteConfigHelper> provider11, Provider<DasherExperimentHelper> provider12, Provider<DeliveryChatController> provider13, Provider<Scheduler> provider14, Provider<Scheduler> provider15, Provider<InAppNavPickUpDropOffTrace> provider16, Provider<NavigationTransactionManager> provider17, Provider<FulfillmentComponentTelemetry> provider18, Provider<AudioInstructionsTelemetry> provider19) {
        // The new factory keeps the given provider references as they are, without wrapping them.
        InTransitPresenterFactory inTransitPresenterFactory = new InTransitPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
        return inTransitPresenterFactory;
    }

    /**
     * Constructs the view model from ready dependencies; scheduler comes before scheduler2,
     * matching ioScheduler then mainScheduler in get().
     */
    public static NavigationViewModel newInstance(TaskManager taskManager2, MaskedPhoneManager maskedPhoneManager2, ResourceProvider resourceProvider2, ContextHelper contextHelper2, LocationTracker locationTracker2, DurationFormatter durationFormatter2, MapProviderController mapProviderController2, DashManager dashManager2, DirectionsManager directionsManager2, NavigationEventPublisher navigationEventPublisher2, RemoteConfigHelper remoteConfigStore2, DasherExperimentHelper dasherExperimentHelper2, DeliveryChatController deliveryChatController2, Scheduler scheduler, Scheduler scheduler2, InAppNavPickUpDropOffTrace inAppNavPickUpDropOffTrace2, NavigationTransactionManager navigationTransactionManager2, FulfillmentComponentTelemetry fulfillmentComponentTelemetry2, AudioInstructionsTelemetry audioInstructionsTelemetry2) {
        // Arguments are passed through unchanged and in the order received.
        NavigationViewModel navigationViewModel = new NavigationViewModel(taskManager2, maskedPhoneManager2, resourceProvider2, contextHelper2, locationTracker2, durationFormatter2, mapProviderController2, dashManager2, directionsManager2, navigationEventPublisher2, remoteConfigStore2, dasherExperimentHelper2, deliveryChatController2, scheduler, scheduler2, inAppNavPickUpDropOffTrace2, navigationTransactionManager2, fulfillmentComponentTelemetry2, audioInstructionsTelemetry2);
        return navigationViewModel;
    }

    @Override
    public NavigationViewModel get() {
        // All nineteen lookups happen left to right before construction; if one throws, the later
        // providers are not asked and no view model is built. For example, a failure from the
        // DirectionsManager provider, ninth in line, leaves the remaining ten providers unqueried.
        NavigationViewModel navigationViewModel = newInstance(this.taskManager.get(), this.maskedPhoneManager.get(), this.resourceProvider.get(), this.contextHelper.get(), this.locationTracker.get(), this.durationFormatter.get(), this.mapProviderController.get(), this.dashManager.get(), this.directionsManager.get(), this.navigationEventPublisher.get(), this.remoteConfigStore.get(), this.dasherExperimentHelper.get(), this.deliveryChatController.get(), this.ioScheduler.get(), this.mainScheduler.get(), this.inAppNavPickUpDropOffTrace.get(), this.navigationTransactionManager.get(), this.fulfillmentComponentTelemetry.get(), this.audioInstructionsTelemetry.get());
        return navigationViewModel;
    }
}
