/*
 * Builds an immutable set of routes from a Route3 request. create chooses a leg index, fetches a
 * LatLng2 for it, copies its locations as the routes, and keeps both the request and the LatLng2.
 * The accessors then pair routes with that LatLng2's polylines by position to form RouteSegment2
 * objects. They also pair point indices and offsets with styles to form RouteSpan objects. EMPTY
 * has no routes and a null request and result, so the accessors that null-check these reject it.
 */
package com.google.android.libraries.navigation.internal.routes2;

import android.content.Context;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.Polyline;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.requests.RouteRequests;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.route.RouteModel;

import java.util.ArrayList;
import java.util.List;

/** Routes of a directions result together with the request and result they were built from. */
public final class DirectionsRoutes {
  /** An instance without routes. */
  public static final DirectionsRoutes EMPTY =
      new DirectionsRoutes(ImmutableList.of(), null, null);

  public final Route3 request;
  public final LatLng2 result;
  /**
   * Copied from the LatLng2's locations. Index 0 is the primary route.
   */
  private final ImmutableList<LocationUpdate> routes;

  private DirectionsRoutes(
      ImmutableList<LocationUpdate> routes, Route3 request, LatLng2 lastResult) {
    this.routes = routes;
    this.request = request;
    this.result = lastResult;
  }

  /** Creates a brand new DirectionsRoutes */
  public static DirectionsRoutes create(Route3 request, Context context) {
    // The index comes from selectedIndex. A missing leg fails the null check immediately.
    LatLng2 latlng2 = request.getLegById(selectedIndex(request), context);
    Preconditions.checkNotNull(latlng2);

    ImmutableList<LocationUpdate> newRoutes =
        ImmutableList.copyOf(latlng2.getLocations());
    // There must be at least one route, and the routes must match the leg's waypoints one-to-one;
    // for example, three locations need three waypoints.
    Preconditions.checkArgument(!newRoutes.isEmpty());
    Preconditions.checkArgument(
        newRoutes.size() == latlng2.directionsStorage.waypoints.length,
        "Number of Waypoints given is not equal to the number of trips in directionsStorage");
    return new DirectionsRoutes(newRoutes, request, latlng2);
  }

  public boolean hasAlternates() {
    // More than one route means at least one alternative beside the primary.
    return routes.size() > 1;
  }

  public LocationUpdate primaryRoute() {
    // Callers must check hasRoutes first, since EMPTY has no element at index 0.
    return routes.get(0);
  }

  public RouteSegment2 primarySegment() {
    Preconditions.checkNotNull(result);
    List<Polyline> newPolylines = result.getPolylines();
    // Only the first polyline is used, matching the primary route at index 0.
    List<LatLngPoint> subLatLngPoints = toLatLngs(newPolylines.get(0));
    return new RouteSegment2(this.routes.get(0), subLatLngPoints);
  }

  public List<RouteSegment2> segments() {
    Preconditions.checkNotNull(result);
    List<Polyline> subLatLngPolylines = result.getPolylines();
    // Route i is paired with polyline i, so the counts must agree. With 2 routes and 3 polylines
    // this check throws.
    Preconditions.checkState(
        subLatLngPolylines.size() == routes.size(),
        "The number of subPolylines does not match the number of destinations.");
    int n = routes.size();
    List<RouteSegment2> segments = new ArrayList<>(n);
    for (int i = 0; i < n; i++) {
      segments.add(
          new RouteSegment2(routes.get(i), toLatLngs(subLatLngPolylines.get(i))));
    }
    return segments;
  }

  public RouteSpan primarySpan() {
    Preconditions.checkNotNull(result);
    // Indices and offsets are both queried at 0.0. Their first entries, combined with the trip
    // style, form the primary span.
    int[] subIndices = result.getPointIndices(0.0);
    DelayType.Info latlng2Style = result.getTripStyle();
    int[] subOffsets = result.getPointOffsets(0.0);
    return new RouteSpan(subIndices[0], subOffsets[0], latlng2Style.style);
  }

  public List<RouteSpan> spans() {
    Preconditions.checkNotNull(result);
    int[] subIndices = result.getPointIndices(0.0);
    int[] subOffsets = result.getPointOffsets(0.0);
    List<DelayType.Info> latlng2Styles = result.styles;
    // One span is created per point index. Offsets and styles are read at the same position, so
    // they must be at least as long as the index array.
    List<RouteSpan> spans = new ArrayList<>(subIndices.length);
    for (int i = 0; i < subIndices.length; i++) {
      spans.add(
          new RouteSpan(
              subIndices[i], subOffsets[i], latlng2Styles.get(i).style));
    }
    return spans;
  }

  // Uses the default leg index when there is one, otherwise the route's version.
  private static int selectedIndex(Route3 request) {
    RouteModel route = request.route;
    int routeLeg = route.findDefaultLegIndex();
    // A negative result means there is no default leg. For example, -1 falls back to the route's
    // version as the index.
    if (routeLeg < 0) {
      routeLeg = route.getVersion();
    }
    return routeLeg;
  }

  public DirectionsRoutes withContext(Context newContext) {
    Preconditions.checkNotNull(request);
    // A single route leaves nothing to derive, so EMPTY is returned. Otherwise a derived request
    // is rebuilt through create with the new context.
    if (routes.size() == 1) {
      return EMPTY;
    }
    return create(RouteRequests.derive(request), newContext);
  }

  public boolean hasRoutes() {
    return !routes.isEmpty();
  }

  /**
   * Converts each polyline point, in order, to a LatLngPoint.
   */
  private static List<LatLngPoint> toLatLngs(Polyline polyline) {
    int n = polyline.getPointCount();
    List<LatLngPoint> points = new ArrayList<>(n);
    for (int i = 0; i < n; i++) {
      points.add(polyline.getPoint(i).toLatLngPoint());
    }
    return points;
  }
}
