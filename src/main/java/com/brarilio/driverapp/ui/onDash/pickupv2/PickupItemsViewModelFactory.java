/*
 * Assembles a PickupItemsViewModel from twenty-five dependencies, each reached through its own
 * javax.inject.Provider. The constructor, or the static create that wraps it, only stores the
 * providers, so nothing is resolved until get() is called. get() then asks every provider for a
 * value in field order and hands the results to newInstance, which is the only place that calls
 * the PickupItemsViewModel constructor. The fields, the constructor parameters, the create
 * parameters, the newInstance parameters and get's argument list all follow one positional order,
 * so adding, removing or reordering a dependency means editing all five together.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry;
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel;
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelImpl;
import com.brarilio.driverapp.ui.onDash.pickup.survey.DxWaitSurveyViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview.AgeVerificationViewModel;
import com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModelImpl;
import com.brarilio.driverapp.ui.onDash.pickupv2.barcode.BarcodeScanViewModelImpl;
import com.brarilio.driverapp.ui.onDash.pickupv2.curbside.CurbsidePickupViewModel;
import com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview.MxContactViewModelImpl;
import com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview.PaymentComponentViewModel;
import com.brarilio.driverapp.ui.onDash.pickupv2.parking.ParkingViewModelImpl;
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction.PickupActionViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyViewModel;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.performance.pickupitems.PickupItemsPerformance;
import com.brarilio.driverapp.injection.navigation.AtStorePerformanceTracing;
import com.brarilio.driverapp.injection.navigation.PickUpTrace;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, and get() declares the narrower PickupItemsViewModel return
 * type, which Java accepts as a covariant override of Object get().
 */
public final class PickupItemsViewModelFactory implements Provider {
    private final Provider<Application> applicationProvider;

    /**
     * orderProvider yields a TaskManager and sessionProvider yields a ResourceProvider.
     * PickupFactory, shown above, requests the same two types for the wait-survey delegate, which
     * this factory receives separately through dxWaitSurveyViewModelProvider.
     */
    private final Provider<TaskManager> orderProvider;

    private final Provider<ResourceProvider> sessionProvider;

    /**
     * Yields the AtStoreTelemetry that fills the fourth slot. newInstance names that parameter
     * orderItemsFactory, so the field name, the parameter name and the type all differ while
     * referring to one argument.
     */
    private final Provider<AtStoreTelemetry> orderItemsFactoryProvider;

    /**
     * This field and the eleven after it, up to barcodeScanViewModelProvider, supply the child
     * view models and delegates that PickupItemsViewModel receives in slots five through sixteen,
     * in this exact order.
     */
    private final Provider<AtStoreContactViewModelImpl> atStoreContactViewModelProvider;

    private final Provider<PaymentComponentViewModel> paymentComponentViewModelProvider;

    /**
     * AgeVerificationFactory, shown below, is a Provider whose get() returns this type, built from
     * a FulfillmentComponentTelemetry and a ResourceProvider.
     */
    private final Provider<AgeVerificationViewModel> ageVerificationViewModelProvider;

    private final Provider<OrderItemsViewModel> orderItemsViewModelProvider;

    private final Provider<InstructionsViewModelImpl> instructionsViewModelProvider;

    private final Provider<MxContactViewModelImpl> mxContactViewModelProvider;

    private final Provider<PickupActionViewModelDelegate> pickupActionViewModelProvider;

    private final Provider<ParkingViewModelImpl> parkingViewModelProvider;

    private final Provider<PickupSurveyViewModel> pickupSurveyViewModelProvider;

    /**
     * PickupFactory, shown above, is a Provider whose get() returns a
     * DxWaitSurveyViewModelDelegate. The value from this field lands in newInstance's
     * waitSurveyViewModel parameter.
     */
    private final Provider<DxWaitSurveyViewModelDelegate> dxWaitSurveyViewModelProvider;

    private final Provider<CurbsidePickupViewModel> curbsidePickupViewModelProvider;

    /**
     * Last of the child objects, filling slot sixteen; newInstance calls this parameter
     * barcodeScanViewModelImpl.
     */
    private final Provider<BarcodeScanViewModelImpl> barcodeScanViewModelProvider;

    /**
     * ioSchedulerProvider and mainSchedulerProvider share the type Provider<Scheduler>. If the two are
     * swapped in the constructor, in create or in get, the code still compiles, so the compiler
     * cannot catch the mistake.
     */
    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Its value fills the eighteenth slot, which newInstance calls uiScheduler, directly after the
     * value from ioSchedulerProvider in the seventeenth.
     */
    private final Provider<Scheduler> mainSchedulerProvider;

    /**
     * The seven providers from here to the end supply the performance, trace, location,
     * directions, preference, tracing and telemetry objects, filling slots nineteen through
     * twenty-five in declaration order.
     */
    private final Provider<PickupItemsPerformance> pickupItemsPerformanceProvider;

    private final Provider<PickUpTrace> pickUpTraceProvider;

    private final Provider<LocationTracker> locationTrackerProvider;

    private final Provider<DirectionsManager> directionsManagerProvider;

    private final Provider<DasherPreferences> dasherPreferencesProvider;

    private final Provider<AtStorePerformanceTracing> atStorePerformanceTracingProvider;

    /**
     * FulfillmentComponentTelemetry is also an input of AgeVerificationViewModel. This field is a
     * separate provider, so whether the view model and its age-verification child share one
     * telemetry object depends only on what the two providers return.
     */
    private final Provider<FulfillmentComponentTelemetry> fulfillmentTelemetryProvider;

    /**
     * Only assigns fields and never calls get(), so constructing the factory resolves no
     * dependency and cannot fail because one is unavailable. Arguments are not checked for null: a
     * null provider is stored as is, and the NullPointerException appears only when get() reaches
     * it.
     */
    public PickupItemsViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<TaskManager> orderProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<AtStoreTelemetry> orderItemsFactoryProvider,
            Provider<AtStoreContactViewModelImpl> atStoreContactViewModelProvider,
            Provider<PaymentComponentViewModel> paymentComponentViewModelProvider,
            Provider<AgeVerificationViewModel> ageVerificationViewModelProvider,
            Provider<OrderItemsViewModel> orderItemsViewModelProvider,
            Provider<InstructionsViewModelImpl> instructionsViewModelProvider,
            Provider<MxContactViewModelImpl> mxContactViewModelProvider,
            Provider<PickupActionViewModelDelegate> pickupActionViewModelProvider,
            Provider<ParkingViewModelImpl> parkingViewModelProvider,
            Provider<PickupSurveyViewModel> pickupSurveyViewModelProvider,
            Provider<DxWaitSurveyViewModelDelegate> dxWaitSurveyViewModelProvider,
            Provider<CurbsidePickupViewModel> curbsidePickupViewModelProvider,
            Provider<BarcodeScanViewModelImpl> barcodeScanViewModelProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<PickupItemsPerformance> pickupItemsPerformanceProvider,
            Provider<PickUpTrace> pickUpTraceProvider,
            Provider<LocationTracker> locationTrackerProvider,
            Provider<DirectionsManager> directionsManagerProvider,
            Provider<DasherPreferences> dasherPreferencesProvider,
            Provider<AtStorePerformanceTracing> atStorePerformanceTracingProvider,
            Provider<FulfillmentComponentTelemetry> fulfillmentTelemetryProvider) {
        this.applicationProvider = applicationProvider;
        this.orderProvider = orderProvider;
        this.sessionProvider = sessionProvider;
        this.orderItemsFactoryProvider = orderItemsFactoryProvider;
        this.atStoreContactViewModelProvider = atStoreContactViewModelProvider;
        this.paymentComponentViewModelProvider = paymentComponentViewModelProvider;
        this.ageVerificationViewModelProvider = ageVerificationViewModelProvider;
        this.orderItemsViewModelProvider = orderItemsViewModelProvider;
        this.instructionsViewModelProvider = instructionsViewModelProvider;
        this.mxContactViewModelProvider = mxContactViewModelProvider;
        this.pickupActionViewModelProvider = pickupActionViewModelProvider;
        this.parkingViewModelProvider = parkingViewModelProvider;
        this.pickupSurveyViewModelProvider = pickupSurveyViewModelProvider;
        this.dxWaitSurveyViewModelProvider = dxWaitSurveyViewModelProvider;
        this.curbsidePickupViewModelProvider = curbsidePickupViewModelProvider;
        this.barcodeScanViewModelProvider = barcodeScanViewModelProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.pickupItemsPerformanceProvider = pickupItemsPerformanceProvider;
        this.pickUpTraceProvider = pickUpTraceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.directionsManagerProvider = directionsManagerProvider;
        this.dasherPreferencesProvider = dasherPreferencesProvider;
        this.atStorePerformanceTracingProvider = atStorePerformanceTracingProvider;
        this.fulfillmentTelemetryProvider = fulfillmentTelemetryProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It returns a new factory on every call and
     * keeps no reference to it, so callers that want one shared factory have to hold on to the
     * result themselves.
     */
    public static PickupItemsViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<TaskManager> orderProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<AtStoreTelemetry> orderItemsFactoryProvider,
            Provider<AtStoreContactViewModelImpl> atStoreContactViewModelProvider,
            Provider<PaymentComponentViewModel> paymentComponentViewModelProvider,
            Provider<AgeVerificationViewModel> ageVerificationViewModelProvider,
            Provider<OrderItemsViewModel> orderItemsViewModelProvider,
            Provider<InstructionsViewModelImpl> instructionsViewModelProvider,
            Provider<MxContactViewModelImpl> mxContactViewModelProvider,
            Provider<PickupActionViewModelDelegate> pickupActionViewModelProvider,
            Provider<ParkingViewModelImpl> parkingViewModelProvider,
            Provider<PickupSurveyViewModel> pickupSurveyViewModelProvider,
            Provider<DxWaitSurveyViewModelDelegate> dxWaitSurveyViewModelProvider,
            Provider<CurbsidePickupViewModel> curbsidePickupViewModelProvider,
            Provider<BarcodeScanViewModelImpl> barcodeScanViewModelProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<PickupItemsPerformance> pickupItemsPerformanceProvider,
            Provider<PickUpTrace> pickUpTraceProvider,
            Provider<LocationTracker> locationTrackerProvider,
            Provider<DirectionsManager> directionsManagerProvider,
            Provider<DasherPreferences> dasherPreferencesProvider,
            Provider<AtStorePerformanceTracing> atStorePerformanceTracingProvider,
            Provider<FulfillmentComponentTelemetry> fulfillmentTelemetryProvider) {
        return new PickupItemsViewModelFactory(applicationProvider, orderProvider, sessionProvider, orderItemsFactoryProvider, atStoreContactViewModelProvider, paymentComponentViewModelProvider, ageVerificationViewModelProvider, orderItemsViewModelProvider, instructionsViewModelProvider, mxContactViewModelProvider, pickupActionViewModelProvider, parkingViewModelProvider, pickupSurveyViewModelProvider, dxWaitSurveyViewModelProvider, curbsidePickupViewModelProvider, barcodeScanViewModelProvider, ioSchedulerProvider, mainSchedulerProvider, pickupItemsPerformanceProvider, pickUpTraceProvider, locationTrackerProvider, directionsManagerProvider, dasherPreferencesProvider, atStorePerformanceTracingProvider, fulfillmentTelemetryProvider);
    }

    /**
     * Performs no lookup of its own. It forwards its twenty-five arguments unchanged, in the order
     * received, to the PickupItemsViewModel constructor and returns the new object. It can be
     * called directly when every dependency is already built, which bypasses the providers
     * entirely.
     */
    public static PickupItemsViewModel newInstance(
            Application application, TaskManager taskManager, ResourceProvider resourceProvider, AtStoreTelemetry orderItemsFactory, AtStoreContactViewModelImpl atStoreContactViewModel, PaymentComponentViewModel paymentComponentViewModel, AgeVerificationViewModel ageVerificationViewModel, OrderItemsViewModel orderItemsViewModel, InstructionsViewModelImpl instructionsViewModel, MxContactViewModelImpl mxContactViewModel, PickupActionViewModelDelegate pickupActionViewModel, ParkingViewModelImpl parkingViewModel, PickupSurveyViewModel pickupSurveyViewModel, DxWaitSurveyViewModelDelegate waitSurveyViewModel, CurbsidePickupViewModel curbsidePickupViewModel, BarcodeScanViewModelImpl barcodeScanViewModelImpl, Scheduler ioScheduler, Scheduler uiScheduler, PickupItemsPerformance pickupItemsPerformance, PickUpTrace pickUpTrace, LocationTracker locationTracker, DirectionsManager directionsManager, DasherPreferences dasherPreferences, AtStorePerformanceTracing atStorePerformanceTracing, FulfillmentComponentTelemetry fulfillmentTelemetry) {
        return new PickupItemsViewModel(application, taskManager, resourceProvider, orderItemsFactory, atStoreContactViewModel, paymentComponentViewModel, ageVerificationViewModel, orderItemsViewModel, instructionsViewModel, mxContactViewModel, pickupActionViewModel, parkingViewModel, pickupSurveyViewModel, waitSurveyViewModel, curbsidePickupViewModel, barcodeScanViewModelImpl, ioScheduler, uiScheduler, pickupItemsPerformance, pickUpTrace, locationTracker, directionsManager, dasherPreferences, atStorePerformanceTracing, fulfillmentTelemetry);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in field order,
     * Application first and FulfillmentComponentTelemetry last. If any provider throws, the
     * providers after it are never queried and no view model is built. Each successful call goes
     * through newInstance's new expression, so it returns a distinct PickupItemsViewModel, even if
     * some of the child objects it holds are shared through their providers.
     */
    @Override
    public PickupItemsViewModel get() {
        return newInstance(applicationProvider.get(), orderProvider.get(), sessionProvider.get(), orderItemsFactoryProvider.get(), atStoreContactViewModelProvider.get(), paymentComponentViewModelProvider.get(), ageVerificationViewModelProvider.get(), orderItemsViewModelProvider.get(), instructionsViewModelProvider.get(), mxContactViewModelProvider.get(), pickupActionViewModelProvider.get(), parkingViewModelProvider.get(), pickupSurveyViewModelProvider.get(), dxWaitSurveyViewModelProvider.get(), curbsidePickupViewModelProvider.get(), barcodeScanViewModelProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), pickupItemsPerformanceProvider.get(), pickUpTraceProvider.get(), locationTrackerProvider.get(), directionsManagerProvider.get(), dasherPreferencesProvider.get(), atStorePerformanceTracingProvider.get(), fulfillmentTelemetryProvider.get());
    }
}
