package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.VehicleRepository;

import j.c.d0;

import k.a.a;

/**
 * Builds a VehiclesManager. Each get() creates a new instance from the repository and scheduler
 * providers.
 */
public final class ObservableFactory implements a {
  private final a<VehicleRepository> vehicleRepositoryProvider;

  private final a<d0> schedulerProvider;

  public ObservableFactory(a<VehicleRepository> vehicleRepositoryProvider,
      a<d0> schedulerProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VehiclesManager get() {
    return newInstance(vehicleRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ObservableFactory create(a<VehicleRepository> vehicleRepositoryProvider,
      a<d0> schedulerProvider) {
    return new ObservableFactory(vehicleRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds from ready dependencies, without going through providers.
   */
  public static VehiclesManager newInstance(VehicleRepository vehicleRepository,
      d0 scheduler) {
    return new VehiclesManager(vehicleRepository, scheduler);
  }
}
