/*
 * Filters network locations delivered to a NetworkLocationProvider. Only locations whose extras
 * carry networkLocationType "wifi" become a WifiLocationEvent, which is passed to the owner's
 * event bus and stamped with owner.timeSource.d() instead of the Location's own time.
 */
package com.google.android.libraries.navigation.internal.ec;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class WifiLocationListener implements LocationListener {
  private final NetworkLocationProvider owner;

  WifiLocationListener(NetworkLocationProvider owner) {
    this.owner = owner;
  }

  @Override
  public final void onLocationChanged(Location location) {
    final Bundle extras = location.getExtras();
    // Locations without extras are dropped here, and those with a missing or non-wifi type are
    // dropped by the check below, without any logging.
    if (extras == null) {
      return;
    }
    if (extras.containsKey("networkLocationType")
        && "wifi".equals(extras.getString("networkLocationType"))) {
      owner.eventBus.a(
          new WifiLocationEvent(
              owner.timeSource.d(),
              location.getLatitude(),
              location.getLongitude(),
              location.getAccuracy()));
    }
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
