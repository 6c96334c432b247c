/*
 * Forwards the public road-snapped location calls to a RouteSnapService, wrapping each public
 * listener in a LocationListenerAdapter before handing it over. Every method reports any Error or
 * RuntimeException to CrashReporter and then rethrows it, so callers still see the failure.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.internal.injection.CrashReporter;
import com.google.android.libraries.navigation.internal.navcore.RouteSnapService;
import com.google.android.libraries.navigation.internal.roadsnap.RouteSnapServiceImpl;

/** The implementation of {@link RoadSnappedLocationProvider}. */
public final class RoadSnappedLocationProviderImpl implements RoadSnappedLocationProvider {
  private final RouteSnapService snapService;

  public RoadSnappedLocationProviderImpl(RouteSnapServiceImpl snapService) {
    this.snapService = snapService;
  }

  /**
   * Adding and removing are synchronized on this provider, while resetFreeNav is not.
   */
  @Override
  public synchronized void addLocationListener(LocationListener listener) {
    try {
      snapService.addListener(new LocationListenerAdapter(listener));
    } catch (Error | RuntimeException e) {
      CrashReporter.report(e);
      // Multi-catch rethrow keeps the exact unchecked type, so no checked exception has to be
      // declared.
      throw e;
    }
  }

  @Override
  public synchronized void removeLocationListener(LocationListener listener) {
    try {
      // A new adapter is built for the same listener on removal, just as on adding.
      snapService.removeListener(new LocationListenerAdapter(listener));
    } catch (Error | RuntimeException e) {
      CrashReporter.report(e);
      throw e;
    }
  }

  @Override
  public void resetFreeNav() {
    try {
      snapService.resetFreeNav();
    } catch (Error | RuntimeException e) {
      CrashReporter.report(e);
      throw e;
    }
  }
}
