package com.google.android.libraries.navigation.internal.routesave;

import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;
import com.google.android.libraries.navigation.internal.navevents2.PlaceStatus;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.Route2;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.RouteEdit;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.RouteSource;
import com.google.android.libraries.navigation.internal.session3.SessionState.Snapshot;

import java.util.concurrent.TimeUnit;

/** Helpers for the offline navigation restore state. */
public class RestoreHelper {

  private static final long RESTORE_THRESHOLD_MS = TimeUnit.DAYS.toMillis(1);

  /**
   * Stores the {@link Snapshot} as the offline navigation restore state if its route qualifies.
   */
  public static void restoreOfflineIfPresent(Snapshot snapshot, DirectionsStore store) {
    // A null snapshot stores nothing. Any offline restore state already saved is kept, not
    // cleared.
    if (snapshot != null) {
      if (hasSavedRoute(snapshot)) {
        store.store(RestoreType.OFFLINE_NAVIGATION_RESTORE, snapshot);
      }
    }
  }

  /** Clears the offline navigation restore cache. */
  public static void clearOffline(DirectionsStore store) {
    store.clear(RestoreType.OFFLINE_NAVIGATION_RESTORE);
  }

  /**
   * Returns true if the route has waypoints, at least two legs, and the start query of its first
   * leg has flag bit 4 set.
   */
  private static boolean hasSavedRoute(Snapshot snapshot) {
    RouteSource source = snapshot.source;
    // Absent messages fall back to their default instances. A snapshot with no source, edit or
    // route reads as a route with no waypoints and no legs, and is rejected below.
    RouteEdit edit = (source == null ? RouteSource.DEFAULT_INSTANCE : source).edit;

    Route2 route2 = (edit == null ? RouteEdit.DEFAULT_INSTANCE : edit).route;
    if (route2 == null) {
      route2 = Route2.DEFAULT_INSTANCE;
    }

    int wps = route2.waypoints.size();
    int legs = route2.legs.size();
    // A single-leg route is never stored, however many waypoints it has.
    if (wps <= 0 || legs < 2) {
      return false;
    }

    // The check above guarantees at least two legs here, so index 0 always exists.
    PlaceStatus start = route2.legs.get(0).start;
    PlaceQuery query = (start == null ? PlaceStatus.DEFAULT_INSTANCE : start).query;
    if (query == null) {
      query = PlaceQuery.DEFAULT_INSTANCE;
    }

    boolean isQueryOrigin = (query.flags & 4) != 0;
    return isQueryOrigin;
  }
}
