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

/**
 * Keeps one provider for each GoingToRestaurantViewModel constructor argument. None of them is
 * called until get().
 */
public final class GoingToRestaurantViewModel_Factory implements k.a.a {
  /**
   * Fields match constructor arguments by position, not by name. For example, presenter holds a
   * ContextHelper, sessionRepository a DasherExperimentHelper, onDashCommon a
   * DeliveryChatController and etaRepository a D2RPerformanceTracing.
   */
  private final k.a.a<Application> application;

  private final k.a.a<TaskManager> deliveryRepository;

  private final k.a.a<DashManager> dashManager;

  private final k.a.a<DasherStateManager> dasherStateManager;

  private final k.a.a<LocationTracker> locationProvider;

  private final k.a.a<LocationRadiusChecker> dispatchRepository;

  private final k.a.a<ResourceProvider> resourceProvider;

  private final k.a.a<DirectionsManager> directionsManager;

  private final k.a.a<BypassManager> bypassManager;

  private final k.a.a<MapProviderController> mapProviderController;

  private final k.a.a<BypassViewModel> viewModelBase;

  private final k.a.a<ShopDeliveryUseCases> shopDeliveryUseCases;

  private final k.a.a<NavigationEventPublisher> navigationEventPublisher;

  private final k.a.a<ContextHelper> presenter;

  private final k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetry;

  private final k.a.a<DasherExperimentHelper> sessionRepository;

  private final k.a.a<DeliveryChatController> onDashCommon;

  private final k.a.a<PickUpTrace> pickUpTrace;

  private final k.a.a<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTrace;

  private final k.a.a<GoToStorePerformance> goToStorePerformance;

  private final k.a.a<D2RPerformanceTracing> etaRepository;

  /**
   * Providers are stored exactly as given, and no null check is made here.
   */
  public GoingToRestaurantViewModel_Factory(k.a.a<Application> applicationProvider,
      k.a.a<TaskManager> deliveryRepositoryProvider, k.a.a<DashManager> dashManagerProvider,
      k.a.a<DasherStateManager> dasherStateManagerProvider,
      k.a.a<LocationTracker> locationProviderProvider,
      k.a.a<LocationRadiusChecker> dispatchRepositoryProvider,
      k.a.a<ResourceProvider> resourceProviderProvider,
      k.a.a<DirectionsManager> directionsManagerProvider,
      k.a.a<BypassManager> bypassManagerProvider,
      k.a.a<MapProviderController> mapProviderControllerProvider,
      k.a.a<BypassViewModel> viewModelBaseProvider,
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<NavigationEventPublisher> navigationEventPublisherProvider,
      k.a.a<ContextHelper> presenterProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<DasherExperimentHelper> sessionRepositoryProvider,
      k.a.a<DeliveryChatController> onDashCommonProvider,
      k.a.a<PickUpTrace> pickUpTraceProvider,
      k.a.a<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTraceProvider,
      k.a.a<GoToStorePerformance> goToStorePerformanceProvider,
      k.a.a<D2RPerformanceTracing> etaRepositoryProvider) {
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

  @Override
  public GoingToRestaurantViewModel get() {
    // Every get() asks all 21 providers again and builds a new view model. Whether dependencies
    // are shared therefore depends only on how those providers are scoped.
    return newInstance(application.get(), deliveryRepository.get(), dashManager.get(), dasherStateManager.get(), locationProvider.get(), dispatchRepository.get(), resourceProvider.get(), directionsManager.get(), bypassManager.get(), mapProviderController.get(), viewModelBase.get(), shopDeliveryUseCases.get(), navigationEventPublisher.get(), presenter.get(), shopDeliveryTelemetry.get(), sessionRepository.get(), onDashCommon.get(), pickUpTrace.get(), inAppNavPickUpDropOffTrace.get(), goToStorePerformance.get(), etaRepository.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds nothing beyond calling
   * it.
   */
  public static GoingToRestaurantViewModel_Factory create(
      k.a.a<Application> applicationProvider, k.a.a<TaskManager> deliveryRepositoryProvider,
      k.a.a<DashManager> dashManagerProvider, k.a.a<DasherStateManager> dasherStateManagerProvider,
      k.a.a<LocationTracker> locationProviderProvider,
      k.a.a<LocationRadiusChecker> dispatchRepositoryProvider,
      k.a.a<ResourceProvider> resourceProviderProvider, k.a.a<DirectionsManager> directionsManagerProvider,
      k.a.a<BypassManager> bypassManagerProvider,
      k.a.a<MapProviderController> mapProviderControllerProvider,
      k.a.a<BypassViewModel> viewModelBaseProvider,
      k.a.a<ShopDeliveryUseCases> shopDeliveryUseCasesProvider,
      k.a.a<NavigationEventPublisher> navigationEventPublisherProvider, k.a.a<ContextHelper> presenterProvider,
      k.a.a<ShopDeliveryTelemetry> shopDeliveryTelemetryProvider,
      k.a.a<DasherExperimentHelper> sessionRepositoryProvider,
      k.a.a<DeliveryChatController> onDashCommonProvider, k.a.a<PickUpTrace> pickUpTraceProvider,
      k.a.a<InAppNavPickUpDropOffTrace> inAppNavPickUpDropOffTraceProvider,
      k.a.a<GoToStorePerformance> goToStorePerformanceProvider,
      k.a.a<D2RPerformanceTracing> etaRepositoryProvider) {
    return new GoingToRestaurantViewModel_Factory(applicationProvider, deliveryRepositoryProvider, dashManagerProvider, dasherStateManagerProvider, locationProviderProvider, dispatchRepositoryProvider, resourceProviderProvider, directionsManagerProvider, bypassManagerProvider, mapProviderControllerProvider, viewModelBaseProvider, shopDeliveryUseCasesProvider, navigationEventPublisherProvider, presenterProvider, shopDeliveryTelemetryProvider, sessionRepositoryProvider, onDashCommonProvider, pickUpTraceProvider, inAppNavPickUpDropOffTraceProvider, goToStorePerformanceProvider, etaRepositoryProvider);
  }

  /**
   * Argument order must match the GoingToRestaurantViewModel constructor. All 21 types differ, so
   * a reordering fails to compile instead of mixing values.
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
    return new GoingToRestaurantViewModel(application, deliveryRepository, dashManager, dasherStateManager, locationProvider, dispatchRepository, resourceProvider, directionsManager, bypassManager, mapProviderController, viewModelBase, shopDeliveryUseCases, navigationEventPublisher, presenter, shopDeliveryTelemetry, sessionRepository, onDashCommon, pickUpTrace, inAppNavPickUpDropOffTrace, goToStorePerformance, etaRepository);
  }
}
