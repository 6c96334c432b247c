package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.PreDashStartingPointRepository;

import j.c.d0;

import k.a.a;

/**
 * Builds a StartingPointLocator from its repository, scheduler and tracker providers. Each get()
 * creates a new instance.
 */
public final class LocationAwareFactory implements a {
  private final a<PreDashStartingPointRepository> preDashStartingPointRepositoryProvider;

  private final a<d0> schedulerProvider;

  private final a<LocationTracker> locationTrackerProvider;

  public LocationAwareFactory(a<PreDashStartingPointRepository> preDashStartingPointRepositoryProvider,
      a<d0> schedulerProvider, a<LocationTracker> locationTrackerProvider) {
    this.preDashStartingPointRepositoryProvider = preDashStartingPointRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public StartingPointLocator get() {
    return newInstance(preDashStartingPointRepositoryProvider.get(), schedulerProvider.get(), locationTrackerProvider.get());
  }

  public static LocationAwareFactory create(
      a<PreDashStartingPointRepository> preDashStartingPointRepositoryProvider,
      a<d0> schedulerProvider, a<LocationTracker> locationTrackerProvider) {
    return new LocationAwareFactory(preDashStartingPointRepositoryProvider, schedulerProvider, locationTrackerProvider);
  }

  /**
   * Builds from ready dependencies, in the same order as get().
   */
  public static StartingPointLocator newInstance(
      PreDashStartingPointRepository preDashStartingPointRepository, d0 scheduler,
      LocationTracker locationTracker) {
    return new StartingPointLocator(preDashStartingPointRepository, scheduler, locationTracker);
  }
}
