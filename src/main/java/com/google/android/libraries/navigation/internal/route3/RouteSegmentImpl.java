/*
 * Converts a RouteSegment2 once at construction, turning its route into the destination waypoint
 * and its points into a LatLng list through RouteConverters. The getters return these stored
 * values without further work.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.NavigationTrafficData;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.routes2.RouteSegment2;

import java.util.List;

/** Implementation of {@link RouteSegment }. */
public final class RouteSegmentImpl implements RouteSegment {
  private final Waypoint destinationWaypoint;
  private final List<LatLng> latLngs;
  private final NavigationTrafficData trafficData;

  /**
   * Without traffic data given, the segment carries a new, empty NavigationTrafficData instance.
   */
  public RouteSegmentImpl(RouteSegment2 routeSegment2) {
    this.destinationWaypoint = RouteConverters.toWaypoint(routeSegment2.route);
    this.latLngs = RouteConverters.toLatLngs(routeSegment2.points);
    this.trafficData = new NavigationTrafficData();
  }

  public RouteSegmentImpl(RouteSegment2 routeSegment2, NavigationTrafficData trafficData) {
    this.destinationWaypoint = RouteConverters.toWaypoint(routeSegment2.route);
    this.latLngs = RouteConverters.toLatLngs(routeSegment2.points);
    this.trafficData = trafficData;
  }

  @Override
  public LatLng getDestinationLatLng() {
    // The last point of the path is the destination; an empty point list makes get(-1) throw
    // IndexOutOfBoundsException.
    return latLngs.get(latLngs.size() - 1);
  }

  @Override
  public Waypoint getDestinationWaypoint() {
    return destinationWaypoint;
  }

  @Override
  public List<LatLng> getLatLngs() {
    // Returns the stored list reference itself, so callers share it with this segment.
    return latLngs;
  }

  @Override
  public NavigationTrafficData getTrafficData() {
    return trafficData;
  }
}
