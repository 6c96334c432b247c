/*
 * Implements every LocationListener callback as an empty method. It is for requests whose updates
 * must be active but whose locations, status changes and provider changes are not needed, as in
 * GpsLocationProvider.
 */
package com.google.android.libraries.navigation.internal.ec;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class NoOpLocationListener implements LocationListener {
  @Override
  public final void onLocationChanged(Location location) {
    // Do nothing.
  }

  @Override
  public final void onStatusChanged(String unused_provider, int unused_status, Bundle unused_extras) {
    // Do nothing.
  }

  @Override
  public final void onProviderEnabled(String unused_provider) {
    // Do nothing.
  }

  @Override
  public final void onProviderDisabled(String unused_provider) {
    // Do nothing.
  }
}
