/*
 * Creates LocationRadiusChecker objects for injection: each get() call takes a LocationTracker
 * from the stored provider and passes it to createChecker, which builds a new checker. create only
 * wraps the provider.
 */
package com.brarilio.driverapp.util;

import com.brarilio.driverapp.delivery.LocationTracker;
import javax.inject.Provider;

public final class LocationRadiusCheckerProvider implements Provider<LocationRadiusChecker> {
  private final Provider<LocationTracker> repositoryProvider;

  public LocationRadiusCheckerProvider(Provider<LocationTracker> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationRadiusChecker get() {
    return createChecker(repositoryProvider.get());
  }

  public static LocationRadiusCheckerProvider create(Provider<LocationTracker> repositoryProvider) {
    return new LocationRadiusCheckerProvider(repositoryProvider);
  }

  /**
   * Builds a checker from a tracker already at hand, with no provider involved.
   */
  public static LocationRadiusChecker createChecker(LocationTracker repository) {
    return new LocationRadiusChecker(repository);
  }
}
