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
import com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview.AtStoreContactViewModel;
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

import j.c.d0;

/**
 * Produces a fresh PickupItemsViewModel on each get(), pulling all 25 dependencies from their
 * suppliers at that moment. The nested view models (contact, payment, age check, items, parking,
 * surveys, curbside, barcode) are as shared or as fresh as their suppliers make them. This class
 * caches none of them.
 */
public final class PickupItemsViewModelFactory implements k.a.a {
    private final k.a.a<Application> applicationProvider;

    private final k.a.a<TaskManager> orderProvider;

    private final k.a.a<ResourceProvider> sessionProvider;

    /**
     * Despite its name, this field supplies AtStoreTelemetry. It is passed in the fourth position,
     * which newInstance calls orderItemsFactory.
     */
    private final k.a.a<AtStoreTelemetry> orderItemsFactoryProvider;

    private final k.a.a<AtStoreContactViewModel> atStoreContactViewModelProvider;

    private final k.a.a<PaymentComponentViewModel> paymentComponentViewModelProvider;

    private final k.a.a<AgeVerificationViewModel> ageVerificationViewModelProvider;

    private final k.a.a<OrderItemsViewModel> orderItemsViewModelProvider;

    private final k.a.a<InstructionsViewModelImpl> instructionsViewModelProvider;

    private final k.a.a<MxContactViewModelImpl> mxContactViewModelProvider;

    private final k.a.a<PickupActionViewModelDelegate> pickupActionViewModelProvider;

    private final k.a.a<ParkingViewModelImpl> parkingViewModelProvider;

    private final k.a.a<PickupSurveyViewModel> pickupSurveyViewModelProvider;

    private final k.a.a<DxWaitSurveyViewModelDelegate> dxWaitSurveyViewModelProvider;

    private final k.a.a<CurbsidePickupViewModel> curbsidePickupViewModelProvider;

    private final k.a.a<BarcodeScanViewModelImpl> barcodeScanViewModelProvider;

    /**
     * ioSchedulerProvider and mainSchedulerProvider share the type k.a.a<d0>. If the two are
     * swapped in the constructor, in create or in get, the code still compiles, so the compiler
     * cannot catch the mistake.
     */
    private final k.a.a<d0> ioSchedulerProvider;

    private final k.a.a<d0> mainSchedulerProvider;

    private final k.a.a<PickupItemsPerformance> pickupItemsPerformanceProvider;

    private final k.a.a<PickUpTrace> pickUpTraceProvider;

    private final k.a.a<LocationTracker> locationTrackerProvider;

    private final k.a.a<DirectionsManager> directionsManagerProvider;

    private final k.a.a<DasherPreferences> dasherPreferencesProvider;

    private final k.a.a<AtStorePerformanceTracing> atStorePerformanceTracingProvider;

    private final k.a.a<FulfillmentComponentTelemetry> fulfillmentTelemetryProvider;

    /**
     * Parameters are positional. They must stay in the same order as the fields, create,
     * newInstance and the PickupItemsViewModel constructor, so adding a dependency means editing
     * all five places.
     */
    public PickupItemsViewModelFactory(
            k.a.a<Application> applicationProvider,
            k.a.a<TaskManager> orderProvider,
            k.a.a<ResourceProvider> sessionProvider,
            k.a.a<AtStoreTelemetry> orderItemsFactoryProvider,
            k.a.a<AtStoreContactViewModel> atStoreContactViewModelProvider,
            k.a.a<PaymentComponentViewModel> paymentComponentViewModelProvider,
            k.a.a<AgeVerificationViewModel> ageVerificationViewModelProvider,
            k.a.a<OrderItemsViewModel> orderItemsViewModelProvider,
            k.a.a<InstructionsViewModelImpl> instructionsViewModelProvider,
            k.a.a<MxContactViewModelImpl> mxContactViewModelProvider,
            k.a.a<PickupActionViewModelDelegate> pickupActionViewModelProvider,
            k.a.a<ParkingViewModelImpl> parkingViewModelProvider,
            k.a.a<PickupSurveyViewModel> pickupSurveyViewModelProvider,
            k.a.a<DxWaitSurveyViewModelDelegate> dxWaitSurveyViewModelProvider,
            k.a.a<CurbsidePickupViewModel> curbsidePickupViewModelProvider,
            k.a.a<BarcodeScanViewModelImpl> barcodeScanViewModelProvider,
            k.a.a<d0> ioSchedulerProvider,
            k.a.a<d0> mainSchedulerProvider,
            k.a.a<PickupItemsPerformance> pickupItemsPerformanceProvider,
            k.a.a<PickUpTrace> pickUpTraceProvider,
            k.a.a<LocationTracker> locationTrackerProvider,
            k.a.a<DirectionsManager> directionsManagerProvider,
            k.a.a<DasherPreferences> dasherPreferencesProvider,
            k.a.a<AtStorePerformanceTracing> atStorePerformanceTracingProvider,
            k.a.a<FulfillmentComponentTelemetry> fulfillmentTelemetryProvider) {
        // Suppliers are stored as given and not called yet, so building this factory creates no
        // dependency.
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
     * Equivalent to calling the constructor and adds no checks. A null supplier is accepted here
     * and only fails when get() dereferences it.
     */
    public static PickupItemsViewModelFactory create(
            k.a.a<Application> applicationProvider,
            k.a.a<TaskManager> orderProvider,
            k.a.a<ResourceProvider> sessionProvider,
            k.a.a<AtStoreTelemetry> orderItemsFactoryProvider,
            k.a.a<AtStoreContactViewModel> atStoreContactViewModelProvider,
            k.a.a<PaymentComponentViewModel> paymentComponentViewModelProvider,
            k.a.a<AgeVerificationViewModel> ageVerificationViewModelProvider,
            k.a.a<OrderItemsViewModel> orderItemsViewModelProvider,
            k.a.a<InstructionsViewModelImpl> instructionsViewModelProvider,
            k.a.a<MxContactViewModelImpl> mxContactViewModelProvider,
            k.a.a<PickupActionViewModelDelegate> pickupActionViewModelProvider,
            k.a.a<ParkingViewModelImpl> parkingViewModelProvider,
            k.a.a<PickupSurveyViewModel> pickupSurveyViewModelProvider,
            k.a.a<DxWaitSurveyViewModelDelegate> dxWaitSurveyViewModelProvider,
            k.a.a<CurbsidePickupViewModel> curbsidePickupViewModelProvider,
            k.a.a<BarcodeScanViewModelImpl> barcodeScanViewModelProvider,
            k.a.a<d0> ioSchedulerProvider,
            k.a.a<d0> mainSchedulerProvider,
            k.a.a<PickupItemsPerformance> pickupItemsPerformanceProvider,
            k.a.a<PickUpTrace> pickUpTraceProvider,
            k.a.a<LocationTracker> locationTrackerProvider,
            k.a.a<DirectionsManager> directionsManagerProvider,
            k.a.a<DasherPreferences> dasherPreferencesProvider,
            k.a.a<AtStorePerformanceTracing> atStorePerformanceTracingProvider,
            k.a.a<FulfillmentComponentTelemetry> fulfillmentTelemetryProvider) {
        return new PickupItemsViewModelFactory(applicationProvider, orderProvider, sessionProvider, orderItemsFactoryProvider, atStoreContactViewModelProvider, paymentComponentViewModelProvider, ageVerificationViewModelProvider, orderItemsViewModelProvider, instructionsViewModelProvider, mxContactViewModelProvider, pickupActionViewModelProvider, parkingViewModelProvider, pickupSurveyViewModelProvider, dxWaitSurveyViewModelProvider, curbsidePickupViewModelProvider, barcodeScanViewModelProvider, ioSchedulerProvider, mainSchedulerProvider, pickupItemsPerformanceProvider, pickUpTraceProvider, locationTrackerProvider, directionsManagerProvider, dasherPreferencesProvider, atStorePerformanceTracingProvider, fulfillmentTelemetryProvider);
    }

    /**
     * Builds the view model directly from ready instances, bypassing the suppliers. The value from
     * mainSchedulerProvider arrives here as uiScheduler.
     */
    public static PickupItemsViewModel newInstance(
            Application application, TaskManager taskManager, ResourceProvider resourceProvider, AtStoreTelemetry orderItemsFactory, AtStoreContactViewModel atStoreContactViewModel, PaymentComponentViewModel paymentComponentViewModel, AgeVerificationViewModel ageVerificationViewModel, OrderItemsViewModel orderItemsViewModel, InstructionsViewModelImpl instructionsViewModel, MxContactViewModelImpl mxContactViewModel, PickupActionViewModelDelegate pickupActionViewModel, ParkingViewModelImpl parkingViewModel, PickupSurveyViewModel pickupSurveyViewModel, DxWaitSurveyViewModelDelegate waitSurveyViewModel, CurbsidePickupViewModel curbsidePickupViewModel, BarcodeScanViewModelImpl barcodeScanViewModelImpl, d0 ioScheduler, d0 uiScheduler, PickupItemsPerformance pickupItemsPerformance, PickUpTrace pickUpTrace, LocationTracker locationTracker, DirectionsManager directionsManager, DasherPreferences dasherPreferences, AtStorePerformanceTracing atStorePerformanceTracing, FulfillmentComponentTelemetry fulfillmentTelemetry) {
        return new PickupItemsViewModel(application, taskManager, resourceProvider, orderItemsFactory, atStoreContactViewModel, paymentComponentViewModel, ageVerificationViewModel, orderItemsViewModel, instructionsViewModel, mxContactViewModel, pickupActionViewModel, parkingViewModel, pickupSurveyViewModel, waitSurveyViewModel, curbsidePickupViewModel, barcodeScanViewModelImpl, ioScheduler, uiScheduler, pickupItemsPerformance, pickUpTrace, locationTracker, directionsManager, dasherPreferences, atStorePerformanceTracing, fulfillmentTelemetry);
    }

    @Override
    public PickupItemsViewModel get() {
        // Arguments are evaluated left to right, so the suppliers are called in this order. If one
        // throws, the later suppliers are not called and no view model is returned.
        return newInstance(applicationProvider.get(), orderProvider.get(), sessionProvider.get(), orderItemsFactoryProvider.get(), atStoreContactViewModelProvider.get(), paymentComponentViewModelProvider.get(), ageVerificationViewModelProvider.get(), orderItemsViewModelProvider.get(), instructionsViewModelProvider.get(), mxContactViewModelProvider.get(), pickupActionViewModelProvider.get(), parkingViewModelProvider.get(), pickupSurveyViewModelProvider.get(), dxWaitSurveyViewModelProvider.get(), curbsidePickupViewModelProvider.get(), barcodeScanViewModelProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), pickupItemsPerformanceProvider.get(), pickUpTraceProvider.get(), locationTrackerProvider.get(), directionsManagerProvider.get(), dasherPreferencesProvider.get(), atStorePerformanceTracingProvider.get(), fulfillmentTelemetryProvider.get());
    }
}
