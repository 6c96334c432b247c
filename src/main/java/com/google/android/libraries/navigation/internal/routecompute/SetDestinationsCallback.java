/*
 * Receives the outcome of a set-destinations route request and applies it to a RoutingSession. On
 * success, a Matcher2 decides whether the returned route is usable. If it is, the tracker is
 * cleared and reset, new routes are built, a SnapState is posted, and the routes are applied when
 * the session is active. Both paths record timing metrics measured from the session's
 * setDestinationsStartTime while holding the session lock. The caller's ResultCallback is notified
 * only after the lock is released.
 */
package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.callback.ResultCallback;
import com.google.android.libraries.navigation.internal.common.Matcher2;
import com.google.android.libraries.navigation.internal.routes2.DirectionsRoutes;
import com.google.android.libraries.navigation.internal.mods.ModsRequests;
import com.google.android.libraries.navigation.internal.navproto.RoutingMetrics;
import com.google.android.libraries.navigation.internal.request.RequestContext;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.routeapi.RouteCallback;
import com.google.android.libraries.navigation.internal.routeapi.RouteResultCode;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.snapstate.SnapState;

import java.util.List;

/** Implementation of the callback from SetDestinations. */

final class SetDestinationsCallback implements RouteCallback {

  /**
   * The {@link Matcher2} that processes the result of the route
   * call.
   */
  private final Matcher2 responseProcessor;

  /** The parent session that this callback updates. */
  private final RoutingSession session;

  /** The request id associated with the {@link RouteCallback} callback. */
  private final String requestId;

  /** The {@link RequestContext} associated with the callback. */
  private final RequestContext requestInfo;

  /** The {@link ResultCallback} that is notified when the operation completes. */
  private final ResultCallback callback;

  /** The list of requested waypoints **/

  /** The route options **/

  /** The request timestamp **/

  private final List waypoints;
  /**
   * These trip settings, with the waypoints and requestTimestamp, are read only in onFailure to
   * rebuild the request for the failure metric; onSuccess builds routes from session.routeOptions
   * instead.
   */
  private final TransitRouteProtos.TripSettings routeOptions;
  private final long requestTimestamp;


  SetDestinationsCallback(
      RoutingSession session,
      Matcher2 responseProcessor,
      String requestId,
      RequestContext requestInfo,
      ResultCallback callback,
      List waypoints,
      TransitRouteProtos.TripSettings routeOptions,
      long requestTimestamp) {
    this.session = session;
    this.responseProcessor = responseProcessor;
    this.requestId = requestId;
    this.requestInfo = requestInfo;
    this.callback = callback;
    this.waypoints = waypoints;
    this.routeOptions = routeOptions;
    this.requestTimestamp = requestTimestamp;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onSuccess(Route3 route) {
    // Matching runs before the session lock is taken; its result decides both the route update and
    // the result code.
    boolean hasRoute = responseProcessor.matches(route);
    synchronized (session) {
      // The generated duration is recorded even when no route matched.
      session.recordDuration(
          requestId,
          RoutingMetrics.DurationMetric.SET_DESTINATIONS_ROUTE_GENERATED_DURATION_MS,
          session.clock.now() - session.setDestinationsStartTime,
          null);

      if (hasRoute) {
        // Clearing and resetting sets the tracker's route to null and its threshold baseline to
        // uninitialized, so the next location update counts as a route change.
        session.routeTracker.clearTraveledPath();
        session.routeTracker.reset();
        session.routes = DirectionsRoutes.create(route, session.routeOptions);
        session.eventBus.post(new SnapState(session.routes, requestInfo));
        // When the session is inactive, the new routes are stored and posted but not applied.
        if (session.active) {
          session.applyRoutes();
        }
      }
      session.recordDuration(
          requestId,
          RoutingMetrics.DurationMetric.SET_DESTINATIONS_ROUND_TRIP_DURATION_SUCCESS_MS,
          session.clock.now() - session.setDestinationsStartTime,
          null);
      // This runs even when no route matched, passing whatever routes the session already held.
      session.routesListener.onRoutesUpdated(session.routes);
    }

    // An unmatched route reports NAVIGATION_DISALLOWED rather than an error.
    callback.onResult(hasRoute ? RouteResultCode.OK : RouteResultCode.NAVIGATION_DISALLOWED);
  }

  /**
   * @param error The {@link RouteResultCode} representing the error.
   */
  @Override
  public void onFailure(RouteResultCode error) {
    synchronized (session) {
      // The rebuilt request is attached to the failure metric, whereas the success metrics pass
      // null there.
      ModsRequests.Wrapper modsRequest =
          ModsRequestBuilder.buildRequest(waypoints, routeOptions, requestTimestamp);
      session.recordDuration(
          requestId,
          RoutingMetrics.DurationMetric.SET_DESTINATIONS_ROUND_TRIP_DURATION_FAILURE_MS,
          session.clock.now() - session.setDestinationsStartTime,
          modsRequest);
    }

    // The error code is passed through unchanged after the lock is released.
    callback.onResult(error);
  }
}
