/*
 * Abstract read-only view of a route, giving a duration in milliseconds, a RouteResult destination
 * and an IncidentReportType waypoint, all supplied by subclasses.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.ady.IncidentReportType;
import com.google.android.libraries.navigation.internal.navproto.RouteResult;

/** Contains information about a route. */
public abstract class RouteInfo2 {

  public abstract long getDurationMillis();

  public abstract RouteResult getDestination();

  public abstract IncidentReportType getWaypoint();
}
