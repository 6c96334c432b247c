package com.brarilio.driverapp.delivery;

import k.a.a;

/**
 * Builds a LocationSnapshotBuilder around the tracker that the provider returns at the time of
 * each get() call.
 */
public final class TrackerBoundFactory implements a {
  private final a<LocationTracker> locationTrackerProvider;

  public TrackerBoundFactory(a<LocationTracker> locationTrackerProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
  }

  @Override
  public LocationSnapshotBuilder get() {
    return newInstance(locationTrackerProvider.get());
  }

  public static TrackerBoundFactory create(a<LocationTracker> locationTrackerProvider) {
    return new TrackerBoundFactory(locationTrackerProvider);
  }

  public static LocationSnapshotBuilder newInstance(LocationTracker locationTracker) {
    return new LocationSnapshotBuilder(locationTracker);
  }
}
