/*
 * Builds DasherStateManager objects from five dependencies: a DasherStateRepository, a
 * ShiftRepository, a PollingHelper, an AlternativeMessagingService and a DeliveryRepository. The
 * constructor only stores the providers. Each get() call resolves each provider once and forwards
 * the values, in that order, through newInstance to the DasherStateManager constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.util.PollingHelper;

import javax.inject.Provider;

public final class LocationSyncFactory implements Provider {
  /**
   * The name refers to a view model, but the type is a DasherStateRepository provider; its value
   * becomes the first DasherStateManager constructor argument.
   */
  private final Provider<DasherStateRepository> dashboardViewModelProvider;

  private final Provider<ShiftRepository> shiftRepositoryProvider;

  private final Provider<PollingHelper> pollingHelperProvider;

  private final Provider<AlternativeMessagingService> alternativeMessagingServiceProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public LocationSyncFactory(Provider<DasherStateRepository> dashboardViewModelProvider,
      Provider<ShiftRepository> shiftRepositoryProvider, Provider<PollingHelper> pollingHelperProvider,
      Provider<AlternativeMessagingService> alternativeMessagingServiceProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.shiftRepositoryProvider = shiftRepositoryProvider;
    this.pollingHelperProvider = pollingHelperProvider;
    this.alternativeMessagingServiceProvider = alternativeMessagingServiceProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
  }

  /**
   * Returns a fresh DasherStateManager on each call; whether its dependencies are shared between
   * calls depends on the providers.
   */
  @Override
  public DasherStateManager get() {
    return newInstance(dashboardViewModelProvider.get(), shiftRepositoryProvider.get(), pollingHelperProvider.get(), alternativeMessagingServiceProvider.get(), deliveryRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by wiring code.
   */
  public static LocationSyncFactory create(Provider<DasherStateRepository> dashboardViewModelProvider,
      Provider<ShiftRepository> shiftRepositoryProvider, Provider<PollingHelper> pollingHelperProvider,
      Provider<AlternativeMessagingService> alternativeMessagingServiceProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider) {
    return new LocationSyncFactory(dashboardViewModelProvider, shiftRepositoryProvider, pollingHelperProvider, alternativeMessagingServiceProvider, deliveryRepositoryProvider);
  }

  /**
   * Builds a DasherStateManager directly from resolved values, bypassing the providers.
   */
  public static DasherStateManager newInstance(DasherStateRepository dashboardViewModel,
      ShiftRepository shiftRepository, PollingHelper pollingHelper,
      AlternativeMessagingService alternativeMessagingService,
      DeliveryRepository deliveryRepository) {
    return new DasherStateManager(dashboardViewModel, shiftRepository, pollingHelper, alternativeMessagingService, deliveryRepository);
  }
}
