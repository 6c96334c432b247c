/*
 * Supplies new GoingToRestaurantViewModel instances from 21 javax.inject providers. The
 * constructor and the static create only store the providers, and nothing is resolved until get.
 * get pulls one value from every provider in a fixed order and hands them to newInstance, which
 * passes them to the view model constructor by position. newInstance can also be called directly
 * with ready-made dependencies, skipping the providers. Whether two get calls share a dependency
 * depends on how each provider was bound, but the view model itself is new every time.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant;

import android.app.Application;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DirectionsManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MapProviderController;
import com.brarilio.driverapp.delivery.NavigationEventPublisher;
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.performance.gotostore.GoToStorePerformance;
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing;
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace;
import com.brarilio.driverapp.injection.navigation.PickUpTrace;
import javax.inject.Provider;

public final class GoingToRestaurantViewModel_Factory implements Provider {
  /**
   * Each field holds the provider passed at the same position in the constructor. Several field
   * names differ from the types they hold, so go by the declared type when tracing a dependency.
   */
  private final Provider<Application> application;

  private final Provider<TaskManager> deliveryRepository;

  private final Provider<DashManager> dashManager;

  private final Provider<DasherStateManager> dasherStateManager;

  private final Provider<LocationTracker> locationProvider;

  /**
   * Holds the LocationRadiusChecker provider; its value is the sixth argument to newInstance.
   */
  private final Provider<LocationRadiusChecker> dispatchRepository;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DirectionsManager> directionsManager;

  private final Provider<BypassManager> bypassManager;

  private final Provider<MapProviderController> mapProviderController;

  /**
   * A BypassViewModel is pulled from this provider on every get and handed to each new
   * GoingToRestaurantViewModel.
   */
  private final Provider<BypassViewModel> viewModelBase;

  private final Provider<ShopDeliveryUseCases> shopDeliveryUseCases;

  private final Provider<NavigationEventPublisher> navigationEventPublisher;

  /**
   * Holds the ContextHelper provider, fourteenth in the argument order.
   */
  private final Provider<ContextHelper> presenter;

  private final Provider<ShopDeliveryTelemetry> shopDeliveryTelemetry;

  /**
   * Holds the DasherExperimentHelper provider, sixteenth in the argument order.
   */
  private final Provider<DasherExperimentHelper> sessionRepository;

  /**
   * Holds the DeliveryChatController provider, seventeenth in the argument order.
   */
  private final Provider<DeliveryChatController> onDashCommon;

  /**
   * The two trace providers and the performance provider below fill positions eighteen to twenty.
   */
  private final Provider<PickUpTrace> pickUpTrace;

  private final Provider<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTrace;

  private final Provider<GoToStorePerformance> goToStorePerformance;

  /**
   * Holds the D2RPerformanceTracing provider, the last argument to newInstance and to the view
   * model constructor.
   */
  private final Provider<D2RPerformanceTracing> etaRepository;

  /**
   * Stores each provider without calling get, so building the factory resolves nothing; any
   * exception a provider throws appears only when get runs.
   */
  public GoingToRestaurantViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TaskManager> deliveryRepositoryProvider, Provider<DashManager> dashManagerProvider,
      Provider<DasherStateManager> dasherStateManagerProvider,
      Provider<LocationTracker> locationProviderProvider,
      Provider<LocationRadiusChecker> dispatchRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<DirectionsManager> directionsManagerProvider,
      Provider<BypassManager> bypassManagerProvider,
      Provider<MapProviderController> mapProviderControllerProvider,
      Provider<BypassViewModel> viewModelBaseProvider,
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<NavigationEventPublisher> navigationEventPublisherProvider,
      Provider<ContextHelper> presenterProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<DasherExperimentHelper> sessionRepositoryProvider,
      Provider<DeliveryChatController> onDashCommonProvider,
      Provider<PickUpTrace> pickUpTraceProvider,
      Provider<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTraceProvider,
      Provider<GoToStorePerformance> goToStorePerformanceProvider,
      Provider<D2RPerformanceTracing> etaRepositoryProvider) {
    // Assignment order follows the constructor parameters, and nothing here checks for null.
    this.application = applicationProvider;
    this.deliveryRepository = deliveryRepositoryProvider;
    this.dashManager = dashManagerProvider;
    this.dasherStateManager = dasherStateManagerProvider;
    this.locationProvider = locationProviderProvider;
    this.dispatchRepository = dispatchRepositoryProvider;
    this.resourceProvider = resourceProviderProvider;
    this.directionsManager = directionsManagerProvider;
    this.bypassManager = bypassManagerProvider;
    this.mapProviderController = mapProviderControllerProvider;
    this.viewModelBase = viewModelBaseProvider;
    this.shopDeliveryUseCases = shopDeliveryUseCasesProvider;
    this.navigationEventPublisher = navigationEventPublisherProvider;
    this.presenter = presenterProvider;
    this.shopDeliveryTelemetry = shopDeliveryTelemetryProvider;
    this.sessionRepository = sessionRepositoryProvider;
    this.onDashCommon = onDashCommonProvider;
    this.pickUpTrace = pickUpTraceProvider;
    this.inAppNavPickUpDropOffTrace = inAppNavPickUpDropOffTraceProvider;
    this.goToStorePerformance = goToStorePerformanceProvider;
    this.etaRepository = etaRepositoryProvider;
  }

  /**
   * Overrides the raw Provider's get with a narrower return type, so callers holding this factory
   * type receive GoingToRestaurantViewModel without casting.
   */
  @Override
  public GoingToRestaurantViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, one
    // get each, for 21 lookups per view model. An exception from any provider stops the call
    // before the view model is constructed.
    return newInstance(application.get(), deliveryRepository.get(), dashManager.get(), dasherStateManager.get(), locationProvider.get(), dispatchRepository.get(), resourceProvider.get(), directionsManager.get(), bypassManager.get(), mapProviderController.get(), viewModelBase.get(), shopDeliveryUseCases.get(), navigationEventPublisher.get(), presenter.get(), shopDeliveryTelemetry.get(), sessionRepository.get(), onDashCommon.get(), pickUpTrace.get(), inAppNavPickUpDropOffTrace.get(), goToStorePerformance.get(), etaRepository.get());
  }

  /**
   * Static counterpart to the constructor, taking the same 21 providers in the same order. It adds
   * no checks, so a null provider is stored as given and throws only when get dereferences it.
   */
  public static GoingToRestaurantViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TaskManager> deliveryRepositoryProvider,
      Provider<DashManager> dashManagerProvider, Provider<DasherStateManager> dasherStateManagerProvider,
      Provider<LocationTracker> locationProviderProvider,
      Provider<LocationRadiusChecker> dispatchRepositoryProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<DirectionsManager> directionsManagerProvider,
      Provider<BypassManager> bypassManagerProvider,
      Provider<MapProviderController> mapProviderControllerProvider,
      Provider<BypassViewModel> viewModelBaseProvider,
      Provider<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      Provider<NavigationEventPublisher> navigationEventPublisherProvider, Provider<ContextHelper> presenterProvider,
      Provider<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      Provider<DasherExperimentHelper> sessionRepositoryProvider,
      Provider<DeliveryChatController> onDashCommonProvider, Provider<PickUpTrace> pickUpTraceProvider,
      Provider<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTraceProvider,
      Provider<GoToStorePerformance> goToStorePerformanceProvider,
      Provider<D2RPerformanceTracing> etaRepositoryProvider) {
    return new GoingToRestaurantViewModel_Factory(applicationProvider, deliveryRepositoryProvider, dashManagerProvider, dasherStateManagerProvider, locationProviderProvider, dispatchRepositoryProvider, resourceProviderProvider, directionsManagerProvider, bypassManagerProvider, mapProviderControllerProvider, viewModelBaseProvider, shopDeliveryUseCasesProvider, navigationEventPublisherProvider, presenterProvider, shopDeliveryTelemetryProvider, sessionRepositoryProvider, onDashCommonProvider, pickUpTraceProvider, inAppNavPickUpDropOffTraceProvider, goToStorePerformanceProvider, etaRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without consulting any provider. get
   * relies on it, and it can be called alone when the caller already holds the instances.
   */
  public static GoingToRestaurantViewModel newInstance(Application application,
      TaskManager deliveryRepository, DashManager dashManager, DasherStateManager dasherStateManager,
      LocationTracker locationProvider, LocationRadiusChecker dispatchRepository,
      ResourceProvider resourceProvider, DirectionsManager directionsManager, BypassManager bypassManager,
      MapProviderController mapProviderController, BypassViewModel viewModelBase,
      ShopDeliveryUseCases shopDeliveryUseCases, NavigationEventPublisher navigationEventPublisher,
      ContextHelper presenter, ShopDeliveryTelemetry shopDeliveryTelemetry,
      DasherExperimentHelper sessionRepository, DeliveryChatController onDashCommon,
      PickUpTrace pickUpTrace, InAppNavPickUpDropOffTrace inAppNavPickUpDropOffTrace,
      GoToStorePerformance goToStorePerformance, D2RPerformanceTracing etaRepository) {
    // Arguments go through in the same order as this method's parameters, which must line up with
    // the GoingToRestaurantViewModel constructor's parameter order.
    return new GoingToRestaurantViewModel(application, deliveryRepository, dashManager, dasherStateManager, locationProvider, dispatchRepository, resourceProvider, directionsManager, bypassManager, mapProviderController, viewModelBase, shopDeliveryUseCases, navigationEventPublisher, presenter, shopDeliveryTelemetry, sessionRepository, onDashCommon, pickUpTrace, inAppNavPickUpDropOffTrace, goToStorePerformance, etaRepository);
  }
}
