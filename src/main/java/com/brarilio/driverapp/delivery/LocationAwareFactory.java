/*
 * Builds StartingPointLocator objects from a pre-dash starting point repository, a Scheduler and a
 * LocationTracker; each get() call resolves the three providers and passes the values to
 * newInstance.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.PreDashStartingPointRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocationAwareFactory implements Provider {
  private final Provider<PreDashStartingPointRepository> preDashStartingPointRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  public LocationAwareFactory(Provider<PreDashStartingPointRepository> preDashStartingPointRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<LocationTracker> locationTrackerProvider) {
    this.preDashStartingPointRepositoryProvider = preDashStartingPointRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationTrackerProvider = locationTrackerProvider;
  }

  /**
   * Each call resolves all three providers afresh and returns a new StartingPointLocator.
   */
  @Override
  public StartingPointLocator get() {
    return newInstance(preDashStartingPointRepositoryProvider.get(), schedulerProvider.get(), locationTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by wiring code.
   */
  public static LocationAwareFactory create(
      Provider<PreDashStartingPointRepository> preDashStartingPointRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<LocationTracker> locationTrackerProvider) {
    return new LocationAwareFactory(preDashStartingPointRepositoryProvider, schedulerProvider, locationTrackerProvider);
  }

  /**
   * Direct construction from resolved values; the parameters reach the StartingPointLocator
   * constructor in the same order.
   */
  public static StartingPointLocator newInstance(
      PreDashStartingPointRepository preDashStartingPointRepository, Scheduler scheduler,
      LocationTracker locationTracker) {
    return new StartingPointLocator(preDashStartingPointRepository, scheduler, locationTracker);
  }
}
