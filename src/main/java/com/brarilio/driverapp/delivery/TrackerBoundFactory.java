/*
 * Builds LocationSnapshotBuilder objects around a LocationTracker taken from the provider on each
 * get() call.
 */
package com.brarilio.driverapp.delivery;

import javax.inject.Provider;

public final class TrackerBoundFactory implements Provider {
  private final Provider<LocationTracker> locationTrackerProvider;

  public TrackerBoundFactory(Provider<LocationTracker> locationTrackerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public LocationSnapshotBuilder get() {
    return newInstance(locationTrackerProvider.get());
  }

  public static TrackerBoundFactory create(Provider<LocationTracker> locationTrackerProvider) {
    return new TrackerBoundFactory(locationTrackerProvider);
  }

  /**
   * Wraps a tracker that is already resolved; whether several builders share one tracker depends
   * on how that tracker was provided.
   */
  public static LocationSnapshotBuilder newInstance(LocationTracker locationTracker) {
    return new LocationSnapshotBuilder(locationTracker);
  }
}
