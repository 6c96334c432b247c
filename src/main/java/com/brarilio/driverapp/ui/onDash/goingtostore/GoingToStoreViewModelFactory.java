/*
 * Builds GoingToStoreViewModel objects from twenty-one injected providers. They supply the
 * Application, an io and a main Scheduler, the TaskManager, DashManager, DasherStateManager,
 * LocationTracker, DirectionsManager and MapProviderController, six further models and delegates,
 * a ResourceProvider, an experiment helper and four telemetry or performance objects. The
 * constructor and create only keep the providers. Every get call resolves all of them once and
 * passes the results to newInstance, which forwards them unchanged to the GoingToStoreViewModel
 * constructor. Two providers share the Scheduler type, so argument order across these four
 * signatures is the only thing that keeps the io and main schedulers apart.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore;

import android.app.Application;

import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry;
import com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry;
import com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel;
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel;
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelImpl;
import com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModelDelegate;
import com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.DefaultMxActionsModel;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.performance.gotostore.GoToStorePerformance;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class GoingToStoreViewModelFactory implements Provider {
  /**
   * Supplies the Android Application, passed as the first argument of the view model.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Both scheduler providers have the type Scheduler, so the compiler cannot catch them being
   * swapped. This one is passed in the io position, the second argument of newInstance.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Passed as the third argument, right after the io scheduler. Keeping this order in get, create
   * and newInstance is what routes each scheduler to the right constructor parameter.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * A TaskManager, passed to the view model fourth under the name dasherRepository.
   */
  private final Provider<TaskManager> dasherRepositoryProvider;

  private final Provider<DashManager> dashManagerProvider;

  private final Provider<DasherStateManager> dasherStateManagerProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  private final Provider<DirectionsManager> directionsManagerProvider;

  /**
   * The six providers from here through goingToStoreActionViewModelDelegateProvider supply
   * finished child models and delegates, arguments nine to fourteen. get resolves each one once
   * per call, so the view model receives whatever instance each provider returns.
   */
  private final Provider<DefaultMxActionsModel> mxActionsModelProvider;

  private final Provider<CustomerActionsViewModel> customerActionsViewModelProvider;

  private final Provider<AddressInstructionsViewModelDelegate> addressInstructionsViewModelDelegateProvider;

  private final Provider<InstructionsViewModelImpl> instructionsViewModelProvider;

  private final Provider<OrderItemsViewModel> orderItemsViewModelProvider;

  private final Provider<GoingToStoreActionViewModelDelegate> goingToStoreActionViewModelDelegateProvider;

  private final Provider<MapProviderController> mapProviderControllerProvider;

  /**
   * Still a Provider despite its name. It is resolved in get like the others, and the result fills
   * the sixteenth argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The four telemetry and performance providers fill the seventeenth, eighteenth, twentieth and
   * twenty-first arguments of newInstance, with the experiment helper at the nineteenth.
   */
  private final Provider<GoingToStoreTelemetry> goingToStoreTelemetryProvider;

  private final Provider<GoToStorePerformance> goToStorePerformanceProvider;

  private final Provider<DasherExperimentHelper> dasherExperimentHelperProvider;

  private final Provider<FulfillmentComponentTelemetry> fulfillmentComponentTelemetryProvider;

  private final Provider<PayWidgetTelemetry> payWidgetTelemetryProvider;

  /**
   * Only stores the twenty-one providers; none is resolved here, so building the factory creates
   * no dependency. The parameter order matches create and newInstance.
   */
  public GoingToStoreViewModelFactory(Provider<Application> applicationProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<TaskManager> dasherRepositoryProvider, Provider<DashManager> dashManagerProvider,
      Provider<DasherStateManager> dasherStateManagerProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<DirectionsManager> directionsManagerProvider,
      Provider<DefaultMxActionsModel> mxActionsModelProvider,
      Provider<CustomerActionsViewModel> customerActionsViewModelProvider,
      Provider<AddressInstructionsViewModelDelegate> addressInstructionsViewModelDelegateProvider,
      Provider<InstructionsViewModelImpl> instructionsViewModelProvider,
      Provider<OrderItemsViewModel> orderItemsViewModelProvider,
      Provider<GoingToStoreActionViewModelDelegate> goingToStoreActionViewModelDelegateProvider,
      Provider<MapProviderController> mapProviderControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GoingToStoreTelemetry> goingToStoreTelemetryProvider,
      Provider<GoToStorePerformance> goToStorePerformanceProvider,
      Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
      Provider<FulfillmentComponentTelemetry> fulfillmentComponentTelemetryProvider,
      Provider<PayWidgetTelemetry> payWidgetTelemetryProvider) {
    this.applicationProvider = applicationProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.dasherRepositoryProvider = dasherRepositoryProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.dasherStateManagerProvider = dasherStateManagerProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.directionsManagerProvider = directionsManagerProvider;
    this.mxActionsModelProvider = mxActionsModelProvider;
    this.customerActionsViewModelProvider = customerActionsViewModelProvider;
    this.addressInstructionsViewModelDelegateProvider = addressInstructionsViewModelDelegateProvider;
    this.instructionsViewModelProvider = instructionsViewModelProvider;
    this.orderItemsViewModelProvider = orderItemsViewModelProvider;
    this.goingToStoreActionViewModelDelegateProvider = goingToStoreActionViewModelDelegateProvider;
    this.mapProviderControllerProvider = mapProviderControllerProvider;
    this.resourceProvider = resourceProvider;
    this.goingToStoreTelemetryProvider = goingToStoreTelemetryProvider;
    this.goToStorePerformanceProvider = goToStorePerformanceProvider;
    this.dasherExperimentHelperProvider = dasherExperimentHelperProvider;
    this.fulfillmentComponentTelemetryProvider = fulfillmentComponentTelemetryProvider;
    this.payWidgetTelemetryProvider = payWidgetTelemetryProvider;
  }

  @Override
  public GoingToStoreViewModel get() {
    // Resolves all twenty-one providers left to right on each call and builds a new
    // GoingToStoreViewModel. Nothing is cached here, so two calls yield two view models, each with
    // freshly requested dependencies.
    return newInstance(applicationProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), dasherRepositoryProvider.get(), dashManagerProvider.get(), dasherStateManagerProvider.get(), locationTrackerProvider.get(), directionsManagerProvider.get(), mxActionsModelProvider.get(), customerActionsViewModelProvider.get(), addressInstructionsViewModelDelegateProvider.get(), instructionsViewModelProvider.get(), orderItemsViewModelProvider.get(), goingToStoreActionViewModelDelegateProvider.get(), mapProviderControllerProvider.get(), resourceProvider.get(), goingToStoreTelemetryProvider.get(), goToStorePerformanceProvider.get(), dasherExperimentHelperProvider.get(), fulfillmentComponentTelemetryProvider.get(), payWidgetTelemetryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters in identical order; it adds
   * no checks.
   */
  public static GoingToStoreViewModelFactory create(Provider<Application> applicationProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<TaskManager> dasherRepositoryProvider, Provider<DashManager> dashManagerProvider,
      Provider<DasherStateManager> dasherStateManagerProvider,
      Provider<LocationTracker> locationTrackerProvider,
      Provider<DirectionsManager> directionsManagerProvider,
      Provider<DefaultMxActionsModel> mxActionsModelProvider,
      Provider<CustomerActionsViewModel> customerActionsViewModelProvider,
      Provider<AddressInstructionsViewModelDelegate> addressInstructionsViewModelDelegateProvider,
      Provider<InstructionsViewModelImpl> instructionsViewModelProvider,
      Provider<OrderItemsViewModel> orderItemsViewModelProvider,
      Provider<GoingToStoreActionViewModelDelegate> goingToStoreActionViewModelDelegateProvider,
      Provider<MapProviderController> mapProviderControllerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GoingToStoreTelemetry> goingToStoreTelemetryProvider,
      Provider<GoToStorePerformance> goToStorePerformanceProvider,
      Provider<DasherExperimentHelper> dasherExperimentHelperProvider,
      Provider<FulfillmentComponentTelemetry> fulfillmentComponentTelemetryProvider,
      Provider<PayWidgetTelemetry> payWidgetTelemetryProvider) {
    return new GoingToStoreViewModelFactory(applicationProvider, ioSchedulerProvider, mainSchedulerProvider, dasherRepositoryProvider, dashManagerProvider, dasherStateManagerProvider, locationTrackerProvider, directionsManagerProvider, mxActionsModelProvider, customerActionsViewModelProvider, addressInstructionsViewModelDelegateProvider, instructionsViewModelProvider, orderItemsViewModelProvider, goingToStoreActionViewModelDelegateProvider, mapProviderControllerProvider, resourceProvider, goingToStoreTelemetryProvider, goToStorePerformanceProvider, dasherExperimentHelperProvider, fulfillmentComponentTelemetryProvider, payWidgetTelemetryProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, so code that holds
   * them can skip the providers. The arguments reach the constructor in the order received.
   */
  public static GoingToStoreViewModel newInstance(Application application, Scheduler ioScheduler,
      Scheduler mainScheduler, TaskManager dasherRepository, DashManager dashManager,
      DasherStateManager dasherStateManager, LocationTracker locationTracker,
      DirectionsManager directionsManager, DefaultMxActionsModel mxActionsModel,
      CustomerActionsViewModel customerActionsViewModel,
      AddressInstructionsViewModelDelegate addressInstructionsViewModelDelegate,
      InstructionsViewModelImpl instructionsViewModel, OrderItemsViewModel orderItemsViewModel,
      GoingToStoreActionViewModelDelegate goingToStoreActionViewModelDelegate,
      MapProviderController mapProviderController, ResourceProvider resourceProvider,
      GoingToStoreTelemetry goingToStoreTelemetry, GoToStorePerformance goToStorePerformance,
      DasherExperimentHelper dasherExperimentHelper,
      FulfillmentComponentTelemetry fulfillmentComponentTelemetry,
      PayWidgetTelemetry payWidgetTelemetry) {
    return new GoingToStoreViewModel(application, ioScheduler, mainScheduler, dasherRepository, dashManager, dasherStateManager, locationTracker, directionsManager, mxActionsModel, customerActionsViewModel, addressInstructionsViewModelDelegate, instructionsViewModel, orderItemsViewModel, goingToStoreActionViewModelDelegate, mapProviderController, resourceProvider, goingToStoreTelemetry, goToStorePerformance, dasherExperimentHelper, fulfillmentComponentTelemetry, payWidgetTelemetry);
  }
}
