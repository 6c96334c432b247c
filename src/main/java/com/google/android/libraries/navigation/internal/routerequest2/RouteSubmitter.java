/*
 * Turns a route request into a directions request and sends it off the caller's thread.
 * requestRoute takes a fetcher from the provider, schedules submitRouteRequest on the executor and
 * returns that fetcher at once, so the caller can match the later result event against it.
 * submitRouteRequest converts the via points, fills a request builder with the current position,
 * the trip settings and fixed options, then adds the current position followed by each waypoint.
 */
package com.google.android.libraries.navigation.internal.routerequest2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.routing2.RouteSettings;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.directions.DirectionsFetcher;
import com.google.android.libraries.navigation.internal.directionsrequest.builder.DirectionsRequestBuilder;
import com.google.android.libraries.navigation.internal.route.Viapoint;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.notice.NoticeMarker;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.routefetch.RouteFetcher;
import com.google.android.libraries.navigation.internal.routefetch.ViaPointSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Builds a directions request for the given locations and submits it through a
 * {@link DirectionsFetcher}.
 */
public final class RouteSubmitter {
  private final Context context;
  private final Executor executor;
  private final Provider<DirectionsFetcher> sessionProvider;
  private final RouteFetcher routeFetcher;
  /**
   * Read once from the settings at construction and applied to every request.
   */
  private final boolean useCachedRoutes;

  public RouteSubmitter(
      Context context,
      Executor executor,
      Provider<DirectionsFetcher> sessionProvider,
      RouteFetcher routeFetcher, RouteSettings settings) {
    this.context = context;
    this.executor = executor;
    this.sessionProvider = sessionProvider;
    this.routeFetcher = routeFetcher;
    this.useCachedRoutes = settings.cachedRoutesEnabled;
  }

  /**
   * Converts the via points and sends a directions request from {@code from} through the given
   * waypoints using {@code fetcher}.
   */
  private final void submitRouteRequest(GmmLocation currLocation, DirectionsFetcher fetcher,
      LocationUpdate from, List<LocationUpdate> waypoints, List<ViaPointSpec> viaPoints,
      TransitRouteProtos.TripSettings tripSettings, boolean flag) {
    List<Viapoint> specs = new ArrayList<>();
    for (ViaPointSpec spec : viaPoints) {
      specs.add(Viapoint.create(spec.getPosition(), spec.getDistanceThreshold()));
    }
    DirectionsRequestBuilder builder = new DirectionsRequestBuilder();
    // Assumes a non-null current location; both the request location and the first waypoint come
    // from it.
    builder.location = currLocation.getPoint();
    builder.tripSettings = tripSettings;
    builder.unit = DistanceSetting.DistanceUnit.REGIONAL;
    builder.secondaryOption = false;
    builder.useCachedRoutes = useCachedRoutes;
    DirectionsRequestBuilder fromBuilder = builder.withViapoints(specs);
    fromBuilder.flag = flag;
    // The origin is always the first waypoint. With two waypoints the request holds three: the
    // current position, then both waypoints in list order.
    fromBuilder.addWaypoint(from);
    for (LocationUpdate to : waypoints) {
      fromBuilder.addWaypoint(to);
    }
    fetcher.fetchDirectionsWithFlag(fromBuilder.build(), true, null);
  }

  /**
   * Starts a directions request on the executor and returns the fetcher that carries its result.
   */
  final NoticeMarker requestRoute(GmmLocation currLocation, List<LocationUpdate> waypoints,
      List<ViaPointSpec> viaPoints, TransitRouteProtos.TripSettings tripSettings, boolean flag) {
    // Rejects an empty waypoint list on the caller's thread, before any fetcher is taken or work
    // is scheduled.
    Preconditions.checkArgument(!waypoints.isEmpty());
    // The origin is built here, on the caller's thread, from the current location.
    LocationUpdate from = LocationUpdate.create(context, currLocation.toLatLng());
    DirectionsFetcher fetcher = sessionProvider.get();
    executor.execute(
        () -> submitRouteRequest(currLocation, fetcher, from, waypoints, viaPoints, tripSettings,
            flag));
    // RouteManager stores this marker and ignores result events whose fetcher differs from it.
    return fetcher;
  }
}
