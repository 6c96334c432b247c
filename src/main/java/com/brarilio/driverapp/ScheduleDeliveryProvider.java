/*
 * Supplies the ItemRepository by resolving four dependencies from providers and passing them to
 * AppModule.provideScheduleDelivery, which builds a CartRepository. The provider fields map by
 * position: API service, DasherStateManager, DashManager, VehicleRepository. Because DashManager
 * is one of the inputs, each get() also obtains a DashManager, which AppModule subscribes to
 * unassign events before returning it.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleDeliveryProvider implements Provider {
  private final AppModule module;

  private final Provider<DeliveryApiService> apiProvider;

  /**
   * Supplies the DasherStateManager passed as the second argument.
   */
  private final Provider<DasherStateManager> scheduleRepositoryProvider;

  private final Provider<DashManager> dashManagerProvider;

  /**
   * Supplies the VehicleRepository passed as the last argument.
   */
  private final Provider<VehicleRepository> stateProvider;

  public ScheduleDeliveryProvider(
      AppModule module,
      Provider<DeliveryApiService> apiProvider,
      Provider<DasherStateManager> scheduleRepositoryProvider,
      Provider<DashManager> dashManagerProvider,
      Provider<VehicleRepository> stateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.dashManagerProvider = dashManagerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ItemRepository get() {
    // Reads the providers in declared order on every call and caches nothing.
    return proxyProvideScheduleDelivery(
        module,
        apiProvider.get(),
        scheduleRepositoryProvider.get(),
        dashManagerProvider.get(),
        stateProvider.get());
  }

  public static ScheduleDeliveryProvider create(
      AppModule module,
      Provider<DeliveryApiService> apiProvider,
      Provider<DasherStateManager> scheduleRepositoryProvider,
      Provider<DashManager> dashManagerProvider,
      Provider<VehicleRepository> stateProvider) {
    return new ScheduleDeliveryProvider(
        module, apiProvider, scheduleRepositoryProvider, dashManagerProvider, stateProvider);
  }

  /**
   * The argument order must match provideScheduleDelivery: api, state manager, DashManager,
   * vehicle repository; a null return throws with the stated message.
   */
  public static ItemRepository proxyProvideScheduleDelivery(
      AppModule instance,
      DeliveryApiService api,
      DasherStateManager scheduleRepository,
      DashManager dashManager,
      VehicleRepository localVehicleRepository) {
    return Preconditions.checkNotNull(
        instance.provideScheduleDelivery(
            api, scheduleRepository, dashManager, localVehicleRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
