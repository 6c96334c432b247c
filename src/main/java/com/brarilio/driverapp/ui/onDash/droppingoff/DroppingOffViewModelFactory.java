/*
 * Builds DroppingOffViewModel objects from twenty-four dependencies, each held as its own Provider
 * and resolved only when get runs. One factory can therefore produce many view models, each with
 * whatever its providers return at that moment. The constructor and the static create both only
 * store the providers; get resolves them and hands the values to newInstance, which forwards them
 * positionally to the view model constructor. The dependencies span the Application, delivery and
 * location managers, nine nested view models or delegates, trace and telemetry helpers, and
 * experiment and remote config helpers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.DropOffMarkersTelemetry;
import com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel;
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions.AlcoholInstructionsViewModelImpl;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview.CxUnavailableViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions.DasherInstructionsViewModel;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction.DroppingOffActionViewModel;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions.GiftInstructionsViewModel;
import com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay.ReturnPayModelImpl;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.performance.droppingoff.DroppingOffTrace;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;

import javax.inject.Provider;

public final class DroppingOffViewModelFactory implements Provider<DroppingOffViewModel> {
  /**
   * Stored unresolved: nothing is fetched from any of these providers until get is called, so
   * building the factory builds no dependency.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Field names don't track the types they supply: orderProvider yields a TaskManager,
   * cartProvider a DashManager, dropOffProvider a LocationTracker, dasherProvider a
   * PreferenceStore and customerProvider a DirectionsManager.
   */
  private final Provider<TaskManager> orderProvider;

  private final Provider<DashManager> cartProvider;

  private final Provider<LocationTracker> dropOffProvider;

  private final Provider<PreferenceStore> dasherProvider;

  private final Provider<DirectionsManager> customerProvider;

  /**
   * First of nine providers, ending with alcoholInstructionsProvider, that supply nested view
   * models or delegates; get resolves all nine, in this order, before the outer view model exists.
   */
  private final Provider<CustomerActionsViewModel> customerActionsProvider;

  private final Provider<AddressInstructionsViewModelDelegate> addressInstructionsProvider;

  private final Provider<DasherInstructionsViewModel> dasherInstructionsProvider;

  private final Provider<ReturnPayModelImpl> returnPayProvider;

  private final Provider<OrderItemsViewModel> orderItemsProvider;

  private final Provider<CxUnavailableViewModelDelegate> cxUnavailableProvider;

  private final Provider<DroppingOffActionViewModel> dropOffActionProvider;

  private final Provider<GiftInstructionsViewModel> giftInstructionsProvider;

  private final Provider<AlcoholInstructionsViewModelImpl> alcoholInstructionsProvider;

  /**
   * Supplies a MapProviderController despite its field name; the position in each argument list,
   * not the name, decides where it lands.
   */
  private final Provider<MapProviderController> dropOffStateProvider;

  /**
   * eventProvider and dropOffInfoProvider supply the DroppingOffTrace and
   * InAppNavPickUpDropOffTrace objects respectively.
   */
  private final Provider<DroppingOffTrace> eventProvider;

  private final Provider<InAppNavPickUpDropOffTrace> dropOffInfoProvider;

  /**
   * deliveryProvider yields a DasherStateManager, and sessionProvider a ResourceProvider.
   */
  private final Provider<DasherStateManager> deliveryProvider;

  private final Provider<ResourceProvider> sessionProvider;

  /**
   * resourceProvider and analyticsProvider supply the PayWidgetTelemetry and
   * DropOffMarkersTelemetry helpers.
   */
  private final Provider<PayWidgetTelemetry> resourceProvider;

  private final Provider<DropOffMarkersTelemetry> analyticsProvider;

  /**
   * loggerProvider yields a DasherExperimentHelper and storageProvider a RemoteConfigHelper; these
   * two come last in every argument list here.
   */
  private final Provider<DasherExperimentHelper> loggerProvider;

  private final Provider<RemoteConfigHelper> storageProvider;

  /**
   * Only stores the twenty-four provider references. None is resolved here, so any failure inside
   * a provider surfaces only when get runs.
   */
  public DroppingOffViewModelFactory(Provider<Application> applicationProvider,
      Provider<TaskManager> orderProvider, Provider<DashManager> cartProvider,
      Provider<LocationTracker> dropOffProvider, Provider<PreferenceStore> dasherProvider,
      Provider<DirectionsManager> customerProvider,
      Provider<CustomerActionsViewModel> customerActionsProvider,
      Provider<AddressInstructionsViewModelDelegate> addressInstructionsProvider,
      Provider<DasherInstructionsViewModel> dasherInstructionsProvider,
      Provider<ReturnPayModelImpl> returnPayProvider, Provider<OrderItemsViewModel> orderItemsProvider,
      Provider<CxUnavailableViewModelDelegate> cxUnavailableProvider,
      Provider<DroppingOffActionViewModel> dropOffActionProvider,
      Provider<GiftInstructionsViewModel> giftInstructionsProvider,
      Provider<AlcoholInstructionsViewModelImpl> alcoholInstructionsProvider,
      Provider<MapProviderController> dropOffStateProvider,
      Provider<DroppingOffTrace> eventProvider,
      Provider<InAppNavPickUpDropOffTrace> dropOffInfoProvider,
      Provider<DasherStateManager> deliveryProvider, Provider<ResourceProvider> sessionProvider,
      Provider<PayWidgetTelemetry> resourceProvider,
      Provider<DropOffMarkersTelemetry> analyticsProvider,
      Provider<DasherExperimentHelper> loggerProvider, Provider<RemoteConfigHelper> storageProvider) {
    // Each field is assigned one to one, with no transformation; get later reads the fields in
    // this same sequence.
    this.applicationProvider = applicationProvider;
    this.orderProvider = orderProvider;
    this.cartProvider = cartProvider;
    this.dropOffProvider = dropOffProvider;
    this.dasherProvider = dasherProvider;
    this.customerProvider = customerProvider;
    this.customerActionsProvider = customerActionsProvider;
    this.addressInstructionsProvider = addressInstructionsProvider;
    this.dasherInstructionsProvider = dasherInstructionsProvider;
    this.returnPayProvider = returnPayProvider;
    this.orderItemsProvider = orderItemsProvider;
    this.cxUnavailableProvider = cxUnavailableProvider;
    this.dropOffActionProvider = dropOffActionProvider;
    this.giftInstructionsProvider = giftInstructionsProvider;
    this.alcoholInstructionsProvider = alcoholInstructionsProvider;
    this.dropOffStateProvider = dropOffStateProvider;
    this.eventProvider = eventProvider;
    this.dropOffInfoProvider = dropOffInfoProvider;
    this.deliveryProvider = deliveryProvider;
    this.sessionProvider = sessionProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DroppingOffViewModel get() {
    // Calls get on all twenty-four providers on every call, left to right as Java evaluates
    // arguments. If a provider throws, the build stops and no later provider is asked. The nested
    // view models are therefore resolved before the view model that receives them is constructed.
    return newInstance(applicationProvider.get(), orderProvider.get(), cartProvider.get(), dropOffProvider.get(), dasherProvider.get(), customerProvider.get(), customerActionsProvider.get(), addressInstructionsProvider.get(), dasherInstructionsProvider.get(), returnPayProvider.get(), orderItemsProvider.get(), cxUnavailableProvider.get(), dropOffActionProvider.get(), giftInstructionsProvider.get(), alcoholInstructionsProvider.get(), dropOffStateProvider.get(), eventProvider.get(), dropOffInfoProvider.get(), deliveryProvider.get(), sessionProvider.get(), resourceProvider.get(), analyticsProvider.get(), loggerProvider.get(), storageProvider.get());
  }

  public static DroppingOffViewModelFactory create(Provider<Application> applicationProvider,
      Provider<TaskManager> orderProvider, Provider<DashManager> cartProvider,
      Provider<LocationTracker> dropOffProvider, Provider<PreferenceStore> dasherProvider,
      Provider<DirectionsManager> customerProvider,
      Provider<CustomerActionsViewModel> customerActionsProvider,
      Provider<AddressInstructionsViewModelDelegate> addressInstructionsProvider,
      Provider<DasherInstructionsViewModel> dasherInstructionsProvider,
      Provider<ReturnPayModelImpl> returnPayProvider, Provider<OrderItemsViewModel> orderItemsProvider,
      Provider<CxUnavailableViewModelDelegate> cxUnavailableProvider,
      Provider<DroppingOffActionViewModel> dropOffActionProvider,
      Provider<GiftInstructionsViewModel> giftInstructionsProvider,
      Provider<AlcoholInstructionsViewModelImpl> alcoholInstructionsProvider,
      Provider<MapProviderController> dropOffStateProvider,
      Provider<DroppingOffTrace> eventProvider,
      Provider<InAppNavPickUpDropOffTrace> dropOffInfoProvider,
      Provider<DasherStateManager> deliveryProvider, Provider<ResourceProvider> sessionProvider,
      Provider<PayWidgetTelemetry> resourceProvider,
      Provider<DropOffMarkersTelemetry> analyticsProvider,
      Provider<DasherExperimentHelper> loggerProvider, Provider<RemoteConfigHelper> storageProvider) {
    // Static twin of the constructor, taking the same providers in the same order; it caches
    // nothing, so each call returns a separate factory.
    return new DroppingOffViewModelFactory(applicationProvider, orderProvider, cartProvider, dropOffProvider, dasherProvider, customerProvider, customerActionsProvider, addressInstructionsProvider, dasherInstructionsProvider, returnPayProvider, orderItemsProvider, cxUnavailableProvider, dropOffActionProvider, giftInstructionsProvider, alcoholInstructionsProvider, dropOffStateProvider, eventProvider, dropOffInfoProvider, deliveryProvider, sessionProvider, resourceProvider, analyticsProvider, loggerProvider, storageProvider);
  }

  public static DroppingOffViewModel newInstance(Application application, TaskManager order,
      DashManager cart, LocationTracker dropOff, PreferenceStore dasher,
      DirectionsManager customer, CustomerActionsViewModel customerActions,
      AddressInstructionsViewModelDelegate addressInstructions,
      DasherInstructionsViewModel dasherInstructions, ReturnPayModelImpl returnPay,
      OrderItemsViewModel orderItems, CxUnavailableViewModelDelegate cxUnavailable,
      DroppingOffActionViewModel dropOffAction, GiftInstructionsViewModel giftInstructions,
      AlcoholInstructionsViewModelImpl alcoholInstructions, MapProviderController dropOffState,
      DroppingOffTrace event, InAppNavPickUpDropOffTrace dropOffInfo, DasherStateManager delivery,
      ResourceProvider session, PayWidgetTelemetry resource, DropOffMarkersTelemetry analytics,
      DasherExperimentHelper logger, RemoteConfigHelper storage) {
    // Builds the view model straight from resolved values, bypassing the providers, for callers
    // that already hold instances; the arguments are passed through in their declared order.
    return new DroppingOffViewModel(application, order, cart, dropOff, dasher, customer, customerActions, addressInstructions, dasherInstructions, returnPay, orderItems, cxUnavailable, dropOffAction, giftInstructions, alcoholInstructions, dropOffState, event, dropOffInfo, delivery, session, resource, analytics, logger, storage);
  }
}
