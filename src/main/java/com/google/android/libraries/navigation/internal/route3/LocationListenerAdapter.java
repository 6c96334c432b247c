/*
 * Forwards internal location updates to a public RoadSnappedLocationProvider.LocationListener and
 * marks GmmLocation updates with an is_road_snapped extra. An adapter compares equal to any other
 * adapter that wraps the same listener.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.location.Location;
import android.os.Bundle;

import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.internal.guidance.LocationObserver;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;

/**
 * Adapts a {@link RoadSnappedLocationProvider.LocationListener} to a {@link LocationObserver}.
 */
final class LocationListenerAdapter implements LocationObserver {
  private final RoadSnappedLocationProvider.LocationListener listener;

  LocationListenerAdapter(RoadSnappedLocationProvider.LocationListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onLocationUpdate(Location location) {
    // The listener gets a copy, so the extras change below does not touch the location passed in.
    final Location androidLocation = new Location(location);

    // If this is a GmmLocation, set the isRoadSnapped extra.
    if (location instanceof GmmLocation) {
      // Cloning keeps the source's existing extras while leaving its own Bundle unmodified. A
      // location without extras starts from an empty Bundle.
      Bundle extras =
          (location.getExtras() != null) ? (Bundle) location.getExtras().clone() : new Bundle();
      extras.putBoolean(
          "is_road_snapped", ((GmmLocation) location).isRoadSnapped());
      androidLocation.setExtras(extras);
    }

    // Call the listener.
    listener.onLocationChanged(androidLocation);
  }

  @Override
  public final void onRawLocationUpdate(Location location) {
    // Raw updates pass through as they are, without copying and without the snapped flag.
    listener.onRawLocationUpdate(location);
  }

  @Override
  public final boolean equals(Object o) {
    // Because equality and hash come from the wrapped listener, a new adapter around the same
    // listener matches an earlier one in lookups.
    if (this == o) return true;
    if (!(o instanceof LocationListenerAdapter)) return false;
    return listener.equals(((LocationListenerAdapter) o).listener);
  }

  @Override
  public final int hashCode() {
    return listener.hashCode();
  }
}
