package com.brarilio.driverapp.util;

import com.brarilio.driverapp.delivery.LocationTracker;

public final class LocationRadiusCheckerProvider implements k.a.a<LocationRadiusChecker> {
  private final k.a.a<LocationTracker> repositoryProvider;

  public LocationRadiusCheckerProvider(k.a.a<LocationTracker> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each get() asks repositoryProvider for a tracker and builds a new checker around it.
   */
  @Override
  public LocationRadiusChecker get() {
    return createChecker(repositoryProvider.get());
  }

  public static LocationRadiusCheckerProvider create(k.a.a<LocationTracker> repositoryProvider) {
    return new LocationRadiusCheckerProvider(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a LocationTracker.
   */
  public static LocationRadiusChecker createChecker(LocationTracker repository) {
    return new LocationRadiusChecker(repository);
  }
}
