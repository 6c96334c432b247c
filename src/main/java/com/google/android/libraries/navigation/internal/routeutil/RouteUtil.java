/*
 * Static helpers for LocationUpdate values: copying one without details, and testing whether
 * enough unflagged entries remain in a list.
 */
package com.google.android.libraries.navigation.internal.routeutil;

import com.google.android.libraries.navigation.internal.route.LocationUpdate;

import java.util.List;

public final class RouteUtil {

  public static LocationUpdate copyRoute(LocationUpdate route) {
    LocationUpdate.Builder builder = new LocationUpdate.Builder(route);
    builder.details = null;
    return builder.build();
  }

  private static int countFlagged(List<LocationUpdate> routes) {
    int count = 0;
    for (LocationUpdate location : routes) {
      if (location.flagged) {
        ++count;
      }
    }

    return count;
  }

  /**
   * Counts the unflagged entries and needs more than two. Five routes with two flagged give 3, so
   * true; four with two flagged give 2, so false; an empty list gives 0.
   */
  public static boolean hasEnoughRoutes(List<LocationUpdate> routes) {
    int count = routes.size() - countFlagged(routes);
    return count > 2;
  }
}
