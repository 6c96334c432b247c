package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DashboardViewModel;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.util.PollingHelper;

import k.a.a;

/**
 * Builds a DasherStateManager. Each get() creates a new instance, taking the current value of each
 * of the five providers in constructor order.
 */
public final class LocationSyncFactory implements a {
  private final a<DashboardViewModel> dashboardViewModelProvider;

  private final a<ShiftRepository> shiftRepositoryProvider;

  private final a<PollingHelper> pollingHelperProvider;

  private final a<AlternativeMessagingService> alternativeMessagingServiceProvider;

  private final a<DeliveryRepository> deliveryRepositoryProvider;

  public LocationSyncFactory(a<DashboardViewModel> dashboardViewModelProvider,
      a<ShiftRepository> shiftRepositoryProvider, a<PollingHelper> pollingHelperProvider,
      a<AlternativeMessagingService> alternativeMessagingServiceProvider,
      a<DeliveryRepository> deliveryRepositoryProvider) {
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.shiftRepositoryProvider = shiftRepositoryProvider;
    this.pollingHelperProvider = pollingHelperProvider;
    this.alternativeMessagingServiceProvider = alternativeMessagingServiceProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  @Override
  public DasherStateManager get() {
    return newInstance(dashboardViewModelProvider.get(), shiftRepositoryProvider.get(), pollingHelperProvider.get(), alternativeMessagingServiceProvider.get(), deliveryRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them. Nothing is built until get() is called.
   */
  public static LocationSyncFactory create(a<DashboardViewModel> dashboardViewModelProvider,
      a<ShiftRepository> shiftRepositoryProvider, a<PollingHelper> pollingHelperProvider,
      a<AlternativeMessagingService> alternativeMessagingServiceProvider,
      a<DeliveryRepository> deliveryRepositoryProvider) {
    return new LocationSyncFactory(dashboardViewModelProvider, shiftRepositoryProvider, pollingHelperProvider, alternativeMessagingServiceProvider, deliveryRepositoryProvider);
  }

  /**
   * Builds directly from ready dependencies, passed in the same order that get() resolves them.
   */
  public static DasherStateManager newInstance(DashboardViewModel dashboardViewModel,
      ShiftRepository shiftRepository, PollingHelper pollingHelper,
      AlternativeMessagingService alternativeMessagingService,
      DeliveryRepository deliveryRepository) {
    return new DasherStateManager(dashboardViewModel, shiftRepository, pollingHelper, alternativeMessagingService, deliveryRepository);
  }
}
