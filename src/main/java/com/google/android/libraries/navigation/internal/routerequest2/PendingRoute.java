package com.google.android.libraries.navigation.internal.routerequest2;

import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.routeapi.RouteResultCallback;
import com.google.android.libraries.navigation.internal.routeapi.RouteStateCallback;
import com.google.android.libraries.navigation.internal.routeapi.RouteCancelCallback;
import com.google.android.libraries.navigation.internal.routefetch.ViaPointSpec;
import com.google.android.libraries.navigation.internal.notice.NoticeMarker;

import java.util.List;

/**
 * State of the single request that RouteManager keeps; the manager reads and writes it only in
 * synchronized methods.
 */
final class PendingRoute {
  /** Locations to request a route through. */
  public final List<LocationUpdate> waypoints;

  /** Locations that should be treated as viapoints. */
  public final List<ViaPointSpec> viaPoints;

  /** Trip settings for the request. */
  public final TransitRouteProtos.TripSettings travelOptions;

  /** Number of milliseconds to spend on this request while the device is missing a location. */
  public final long timeoutMillis;

  /** Passed on to the directions request; always false. */
  public final boolean flag;
  /** Where to signal the final result of the requested route. */
  public final RouteResultCallback callback;
  /** Where to signal the progress of the request. */
  public final RouteStateCallback progressCallback;
  /** Notified when the directions request is sent and when its response arrives. */
  public final RouteCancelCallback cancelCallback;
  /** True when a route request was deferred because the device location is unknown. */
  public boolean waitingForLocation = false;

  /**
   * The fetcher returned when the request is sent, or null until then. Route result events are
   * matched against it by identity.
   */
  public NoticeMarker result;

  /**
   * progressCallback and cancelCallback are checked for null before use; callback is not. A
   * timeoutMillis of zero or less schedules no timeout.
   */
  PendingRoute(List<LocationUpdate> waypoints,
      List<ViaPointSpec> viaPoints,
      TransitRouteProtos.TripSettings travelOptions,
      long timeoutMillis,
      boolean flag,
      RouteResultCallback callback,
      RouteStateCallback progressCallback,
      RouteCancelCallback cancelCallback) {
    this.waypoints = waypoints;
    this.viaPoints = viaPoints;
    this.travelOptions = travelOptions;
    this.timeoutMillis = timeoutMillis;
    this.flag = false;
    this.callback = callback;
    this.progressCallback = progressCallback;
    this.cancelCallback = cancelCallback;
  }
}
