/*
 * Turns a route result into a RouteInfoImpl that pairs the first leg's time and distance with
 * those of the leg with the smallest duration, then completes a NavigatorFuture with it. Route
 * errors complete the same future with RouteInfoImpl.EMPTY, so a waiter gets a value either way.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.internal.guidance.RouteError;
import com.google.android.libraries.navigation.internal.guidance.RouteResultListener;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.route.RouteLeg;

import java.util.List;

/** Delivers the time and distance of a calculated route to a {@link NavigatorFuture}. */
final class RouteTimeListener implements RouteResultListener {
  private final NavigatorImpl navigator;
  private final NavigatorFuture callback;

  RouteTimeListener(NavigatorImpl navigator, NavigatorFuture callback) {
    this.navigator = navigator;
    this.callback = callback;
  }

  /** Computes the time and distance of the first route and of the fastest route. */
  @Override
  public final void onRouteResult(Route3 route) {
    // The list must hold at least one entry, since index 0 is read unconditionally.
    List<RouteLeg> legs = route.getLegs(navigator.routeOptions);

    int shortestDurationSeconds = legs.get(0).getDurationSeconds();
    TimeAndDistance firstRouteInfo =
        new TimeAndDistance(legs.get(0).getDistanceMeters(0.0), shortestDurationSeconds,
            legs.get(0).getTrafficInfo().delaySeverity);

    int indexOfShortestRoute = 0;
    for (int i = 0; i < legs.size(); i++) {
      int legDuration = legs.get(i).getDurationSeconds();
      // Only a strictly shorter duration wins, so ties keep the earlier index. For durations 600,
      // 540 and 540, the index ends at 1 with 540 seconds.
      if (legDuration < shortestDurationSeconds) {
        indexOfShortestRoute = i;
        shortestDurationSeconds = legDuration;
      }
    }

    TimeAndDistance shortestRouteInfo = firstRouteInfo;
    // When the first entry is already the shortest, the same object is reused for both halves.
    if (indexOfShortestRoute != 0) {
      shortestRouteInfo =
          new TimeAndDistance(
              legs.get(indexOfShortestRoute).getDistanceMeters(0.0),
              shortestDurationSeconds,
              legs.get(indexOfShortestRoute).getTrafficInfo().delaySeverity);
    }
    RouteInfoImpl routeInfo = new RouteInfoImpl(firstRouteInfo, shortestRouteInfo);
    callback.a(routeInfo);
  }

  @Override
  public final void onRouteError(RouteError error) {
    callback.a(RouteInfoImpl.EMPTY);
  }
}
