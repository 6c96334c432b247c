/*
 * Turns a route navigation proto and the RouteModel fetched for it into an immutable RouteResponse
 * holding a status, renderable routes and the source model. createResponse starts a builder whose
 * defaults are SUCCESS and an empty RouteList, and populateResponse overwrites those fields in
 * stages. It stops early with NO_ROUTES_FOUND or with the model's failing status. Otherwise it
 * builds waypoint views from the plan's points and via points from its selections, merges the
 * waypoints with model segments when their counts match, and converts each model trip through
 * LatLng2.create. collectRenderableTrips drops trips that yield null and shifts the selected index
 * to match.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import android.content.Context;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.cards.CardsOptions;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.Transformer;
import com.google.android.libraries.navigation.internal.directions2.WaypointMerger;
import com.google.android.libraries.navigation.internal.geo.GeoProtos;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery;
import com.google.android.libraries.navigation.internal.navevents2.PlaceQuery.EntityType;
import com.google.android.libraries.navigation.internal.navevents2.RouteResultProtos.RouteStatus;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.route.Viapoint;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.util.ArrayList;
import java.util.List;

/** Contains the result of a route fetch: its status, the renderable routes and their source. */
public class RouteResponse {
  private static final Logger logger =
      Logger.forName("com/google/android/libraries/navigation/internal/vi/r");
  /** The status of the route fetch. */
  public final RouteStatus status;
  /** The renderable representations of the routes. */
  public final RouteList routes;
  /** The route model the routes were built from; may be null. */
  public final RouteModel routeSource;
  /** True if the status is SUCCESS. */
  public final boolean isSuccess() {
    // A response built from a builder left at its defaults counts as successful even though it has
    // no routes.
    return status == RouteStatus.SUCCESS;
  }

  /** Builds a response from a route navigation and its route model. */
  public static RouteResponse createResponse(TransitRouteProtos.RouteNavigation navigation, long timestamp, RouteModel routeModel,
      Context context, boolean renderRoute, CardsOptions.Settings cardsOptions) {
    RouteResponseBuilder builder = new RouteResponseBuilder();
    // populateResponse may return early at several points; whatever it has set by then, with
    // builder defaults for the rest, is what build() freezes.
    populateResponse(navigation, timestamp, routeModel, context, renderRoute, cardsOptions, builder);
    return builder.build();
  }

  /**
   * Returns one LocationUpdate per plan point, in plan order. An absent plan is replaced by
   * TransitPlan.DEFAULT_INSTANCE.
   */
  public static LocationUpdate[] buildWaypointViews(
      TransitRouteProtos.RouteNavigation nav,
      Context context) {
    TransitRouteProtos.TransitPlan plan;
    if (nav.plan == null) {
      plan = TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE;
    } else {
      plan = nav.plan;
    }

    int size = plan.points.size();
    LocationUpdate[] waypoints = new LocationUpdate[size];
    for (int i = 0; i < size; i++) {
      PlaceQuery points = plan.points.get(i);
      // An unrecognized rank makes forNumber return null, which the next lines treat as
      // ENTITY_TYPE_DEFAULT.
      EntityType entityType = EntityType.forNumber(points.rank);
      // Mask 4 of bits is the flag that decides whether the place already carries its own
      // location.
      boolean hasSetLocation = (points.bits & 4) != 0;
      if (entityType == null) { entityType = EntityType.ENTITY_TYPE_DEFAULT; }
      // Only a my-location place lacking that flag is rewritten; every other place is converted as
      // is.
      if (entityType == EntityType.ENTITY_TYPE_MY_LOCATION && !hasSetLocation) {
        // For my-location places without a location, use the location from the config.
        GeoProtos.NavigationConfig config;
        if (nav.config == null) {
          config = GeoProtos.NavigationConfig.DEFAULT_INSTANCE;
        } else {
          config = nav.config;
        }
        GeoProtos.Position position;
        if (config.location == null) {
          position = GeoProtos.Position.DEFAULT_INSTANCE;
        } else {
          position = config.location;
        }

        LatLngPoint location = LatLngPoint.fromPosition(position);

        // When config or its location is absent, the default Position is used. checkNotNull throws
        // if fromPosition returns null.
        LatLngProto latLngProto = Preconditions.checkNotNull(location, "location").toProto();

        PlaceQuery.PlaceQueryBuilder builder = points.toBuilder();
        builder.setLocation(latLngProto);
        points = builder.build();
      }

      waypoints[i] = LocationUpdate.fromQuery(points, context);
    }

    return waypoints;
  }

  /**
   * Returns one Viapoint per plan selection, pairing its location (the default LatLngProto when
   * absent) with its count.
   */
  private static Viapoint[] buildSegments(TransitRouteProtos.RouteNavigation nav) {
    TransitRouteProtos.TransitPlan plan;
    if (nav.plan == null) {
      plan = TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE;
    } else {
      plan = nav.plan;
    }

    Viapoint[] segments = new Viapoint[plan.selections.size()];
    for (int i = 0; i < plan.selections.size(); i++) {
      LatLngProto location = plan.selections.get(i).location;
      if (location == null) {
        location = LatLngProto.DEFAULT_INSTANCE;
      }
      LatLngPoint latLngPoint = LatLngPoint.fromProto(location);
      segments[i] = Viapoint.create(latLngPoint, plan.selections.get(i).count);
    }

    return segments;
  }

  /**
   * Fills the builder in stages; each early return leaves routes at RouteList.EMPTY.
   */
  private static void populateResponse(
      TransitRouteProtos.RouteNavigation navigation, long timestamp,
      RouteModel routeModel,
      Context context,
      boolean renderRoute,
      CardsOptions.Settings cardsOptions,
      RouteResponseBuilder builder) {

    // Without a route model no routes were found.
    if (routeModel == null) {
      // With no model, routeSource also stays null.
      builder.status = RouteStatus.NO_ROUTES_FOUND;
      return;
    }

    // Set before any status check, so even a failed response carries the model.
    builder.routeSource = routeModel;
    // Take the route model's status if it has one.
    if (routeModel.hasDelays()) {
      // The model status replaces the SUCCESS default only when hasDelays() is true. A non-success
      // status ends processing with no routes.
      builder.status = routeModel.getStatus();
      if (!routeModel.isSuccess()) {
        routeModel.getStatus().name();
        return;
      }
    }

    LocationUpdate[] waypoints = buildWaypointViews(navigation, context);
    // At least two waypoints are needed.
    if (waypoints.length < 2) { return; }

    Viapoint[] segments = buildSegments(navigation);

    final TransitRouteProtos.TransitPlan plan;
    if (navigation.plan == null) {
      plan = TransitRouteProtos.TransitPlan.DEFAULT_INSTANCE;
    } else {
      plan = navigation.plan;
    }

    // Merging reads model segment i for waypoint i, so it runs only when the model's segment count
    // equals the number of plan points, which is the waypoint count. For example, 3 points and 3
    // segments merge, while 3 points and 2 segments keep the unmerged views.
    boolean isTrimmed =
        (routeModel.getSegmentCount() != plan.points.size());
    if (!isTrimmed) {
      for (int i = 0; i < waypoints.length; i++) {
        waypoints[i] = WaypointMerger.mergeWaypoint(routeModel.getLabel(),
            context, waypoints[i], routeModel.getSegment(i));
      }
    }

    builder.routes =
        collectRenderableTrips(
            routeModel,
            index -> {
              // Each trip falls back to the default TripSettings when the plan has none.
              TransitRouteProtos.TripSettings tripSettings;
              if (plan.tripSettings == null) {
                tripSettings = TransitRouteProtos.TripSettings.DEFAULT_INSTANCE;
              } else {
                tripSettings = plan.tripSettings;
              }

              // fetchTime is passed as 0. The captured waypoints array holds the merged views when
              // merging ran.
              return LatLng2.create(routeModel,
                  timestamp, /* fetchTime */ 0L,
                  index,
                  context,
                  cardsOptions,
                  waypoints, segments, renderRoute,
                  tripSettings);
            });
  }
  /**
   * Applies the {@link Transformer} to every trip of the {@link RouteModel} and keeps the
   * renderable ones in a {@link RouteList}. The selected index is adjusted for dropped trips.
   */
  private static RouteList collectRenderableTrips(RouteModel routeModel,
      Transformer<Integer, LatLng2> transformer) {
    // The selected index comes from getVersion() only when hasOverview() is true, otherwise -1. No
    // loop index is below -1, so in that case it is never decremented.
    int lister = routeModel.hasOverview()
        ? routeModel.getVersion()
        : -1;
    // selected keeps the original index for comparisons, while lister is the one adjusted.
    final int selected = lister;
    List<LatLng2> trips = new ArrayList<>();
    for (int i = 0, trip = routeModel.getStepCount(); i < trip; i++) {
      LatLng2 info = transformer.apply(i);
      if (info != null) {
        trips.add(info);
        continue;
      }

      // Example: selected 2 with trip 0 returning null keeps trips [1,2,3], and lister becomes 1,
      // still pointing at trip 2.
      if (i < selected) {
        // A dropped trip before the selected one shifts the selected index.
        lister--;
      } else if (i == selected) {
        Logs.log(logger, "Selected trip returned from the server is not renderable");
      }
    }
    // A negative result (no overview) clamps to 0. If the selected trip itself was dropped, the
    // index lands on the next kept trip: selected 1 with trip 1 dropped from [0,1,2] gives list
    // [0,2] and index 1.
    return RouteList.create(Math.max(lister, 0), trips.toArray(new LatLng2[]{}));
  }

  RouteResponse(RouteResponseBuilder builder) {
    // status and routes go through checkNotNull; routeSource is taken as is and may be null.
    status = Preconditions.checkNotNull(builder.status, "status");
    routes = Preconditions.checkNotNull(builder.routes, "routes");
    routeSource = builder.routeSource;
  }

  public static final class RouteResponseBuilder {
    /**
     * These defaults mean a builder that is never touched yields a SUCCESS response with
     * RouteList.EMPTY and no source.
     */
    public RouteStatus status = RouteStatus.SUCCESS;

    public RouteList routes = RouteList.EMPTY;

    public RouteModel routeSource;

    public final RouteResponse build() {
      return new RouteResponse(this);
    }
  }
}
