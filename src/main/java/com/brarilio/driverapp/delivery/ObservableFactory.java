/*
 * Builds VehiclesManager objects from a vehicle repository and a scheduler; each get() call
 * resolves both providers and delegates to newInstance, which calls the VehiclesManager
 * constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.VehicleRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ObservableFactory implements Provider {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ObservableFactory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new VehiclesManager on every call.
   */
  @Override
  public VehiclesManager get() {
    return newInstance(vehicleRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ObservableFactory create(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ObservableFactory(vehicleRepositoryProvider, schedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static VehiclesManager newInstance(VehicleRepository vehicleRepository,
      Scheduler scheduler) {
    return new VehiclesManager(vehicleRepository, scheduler);
  }
}
