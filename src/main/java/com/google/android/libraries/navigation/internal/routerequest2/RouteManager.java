package com.google.android.libraries.navigation.internal.routerequest2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.SchedulingExecutor;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.location.LocationAvailability;
import com.google.android.libraries.navigation.internal.location.Snapshot;
import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.directionsevents.RouteResultEvent;
import com.google.android.libraries.navigation.internal.navevents2.RouteStatus;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.Route3;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.routeapi.RouteResultCode;
import com.google.android.libraries.navigation.internal.routeapi.RouteResultCallback;
import com.google.android.libraries.navigation.internal.routeapi.RouteRequester;
import com.google.android.libraries.navigation.internal.routeapi.RouteProgressListener;
import com.google.android.libraries.navigation.internal.routeapi.RouteStateCallback;
import com.google.android.libraries.navigation.internal.routeapi.RouteCancelCallback;
import com.google.android.libraries.navigation.internal.routefetch.ViaPointSpec;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.events.EventBus;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Manages the interaction between clients making routing requests and the underlying backend that
 * sends out route requests and returns responses.
 *
 * <p>Each controller owns a single pending route request, which clients are allowed to replace.
 */
public final class RouteManager implements RouteRequester {
  private final Context context;
  private final RouteSubmitter routeBuilder;
  private final EventBus eventBus;
  private final SchedulingExecutor scheduler;
  private final RouteProgressListener connectivity;

  /** The pending route request, or {@code null} if none currently. */
  private PendingRoute pendingRoute;

  /** The current location of the device, or {@code null} if unknown. */
  private GmmLocation activeRoute;

  /** The device's location availability state. */
  private LocationAvailability trafficState;

  /**
   * The time-out task that will eventually cause the request for which it was started to fail, or
   * {@code null} if none is scheduled.
   */
  private ScheduledFuture<?> timeoutTask;

  public RouteManager(
      Context context,
      RouteSubmitter routeBuilder,
      EventBus eventBus,
      SchedulingExecutor scheduler, RouteProgressListener connectivity) {
    this.context = context;
    this.routeBuilder = routeBuilder;
    this.eventBus = eventBus;
    this.scheduler = scheduler;
    this.connectivity = connectivity;
  }

  /**
   * Dispatches the pending route request if a location is known; otherwise marks it as waiting for
   * a location and schedules its timeout.
   */
  private final synchronized void scheduleTimeout(PendingRoute request) {
    // The request was replaced or finished meanwhile, so it is left alone.
    if (request != pendingRoute) {
      return;
    }
    // activeRoute holds the last known device location; when it is set, the request is sent at
    // once.
    if (activeRoute != null) {
      dispatchRoute();
      return;
    }
    if (pendingRoute.progressCallback != null) {
      pendingRoute.progressCallback.onWaitingForLocation();
    }
    pendingRoute.waitingForLocation = true;
    // A timeout of zero or less means waiting for a location with no time limit.
    if (pendingRoute.timeoutMillis > 0L) {
      timeoutTask =
          scheduler.schedule(
              () -> onTimeout(request),
              pendingRoute.timeoutMillis, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Tells the backend to generate a route.
   */
  private final synchronized void dispatchRoute() {
    // Requires a pending request. The fetcher stored in result is what onRouteEvent matches
    // responses against.
    PendingRoute pending = pendingRoute;
    GmmLocation currLocation = activeRoute;
    if (pending.cancelCallback != null) {
      pending.cancelCallback.onRequestStarted();
    }
    pending.result =
        routeBuilder.requestRoute(
            currLocation,
            pending.waypoints,
            pending.viaPoints,
            pending.travelOptions,
            pending.flag);
  }

  @Override
  public final void register() {
    RouteEventSubscriber.registerSubscribers(eventBus, this);
  }

  /**
   * Runs on the scheduler. It does nothing if the request was replaced or a location arrived
   * first.
   */
  final synchronized void onTimeout(PendingRoute request) {
    if (request == pendingRoute && activeRoute == null) {
      finishWithError(RouteResultCode.LOCATION_UNKNOWN);
    }
  }

  /**
   * Fails the currently-pending request with the given status code.
   */
  private final synchronized void finishWithError(RouteResultCode status) {
    // The callback runs before pendingRoute is cleared. Any scheduled timeout is also cancelled.
    Preconditions.checkNotNull(pendingRoute);
    pendingRoute.callback.onFailure(status);
    pendingRoute = null;
    if (timeoutTask != null) {
      timeoutTask.cancel(/* mayInterruptIfRunning= */ true);
      timeoutTask = null;
    }
  }

  @Override
  public final synchronized void cancelRoute() {
    if (pendingRoute != null) {
      finishWithError(RouteResultCode.ROUTE_CANCELED);
    }
  }

  final synchronized void onQuotaCheckFailed(PendingRoute request) {
    if (request == pendingRoute) {
      finishWithError(RouteResultCode.QUOTA_CHECK_FAILED);
    }
  }

  /**
   * Completes the currently-pending request with the given route.
   */
  private final synchronized void finishWithRoute(Route3 route) {
    Preconditions.checkNotNull(pendingRoute);
    // A timeout is scheduled only while no location is known, and a location update cancels it, so
    // there is none to cancel here.
    pendingRoute.callback.onSuccess(route);
    pendingRoute = null;
  }

  /**
   * Checks whether location is enabled.
   *
   * <p>Fails the currently-pending request if it isn't.
   */
  private final synchronized void checkLocationEnabled() {
    // A null state means no availability has been received yet, and it does not fail the request.
    if (trafficState != null && trafficState != LocationAvailability.ENABLED) {
      finishWithError(RouteResultCode.LOCATION_DISABLED);
    }
  }

  @Override
  public final synchronized void requestRoute(
      List<LocationUpdate> points,
      List<ViaPointSpec> viaPoints,
      TransitRouteProtos.TripSettings tripSettings,
      long timeoutMillis,
      RouteResultCallback resultCallback,
      RouteStateCallback stateCallback,
      RouteCancelCallback cancelCallback) {
    // Only one request is kept, so a new one first fails the old one with ROUTE_CANCELED.
    if (pendingRoute != null) {
      finishWithError(RouteResultCode.ROUTE_CANCELED);
    }
    PendingRoute request = new PendingRoute(points, viaPoints, tripSettings,
        timeoutMillis, /* flag= */ false, resultCallback, stateCallback, cancelCallback);
    pendingRoute = request;
    // This can fail and clear the new request straight away, hence the null check.
    checkLocationEnabled();
    if (pendingRoute == null) {
      return;
    }
    // The failure is posted to the scheduler, so the callback runs after this call returns.
    // onQuotaCheckFailed ignores it if the request has been replaced by then.
    if (connectivity.isCancelled()) {
      scheduler.execute(
          () -> onQuotaCheckFailed(request));
      return;
    }
    scheduleTimeout(request);
    // Progress is the number of waypoints; two waypoints give 2.
    connectivity.onProgress(request.waypoints.size());
  }

  /**
   * Notifies the controller that the device's {@link LocationAvailability} has changed.
   *
   * <p>Records the new state and fails the pending request if location is disabled.
   */
  public final synchronized void onLocationState(Snapshot state) {
    // Stored even with no pending request, so the next request is checked against it.
    trafficState = state.status.availability;
    if (pendingRoute != null) {
      checkLocationEnabled();
    }
  }

  /**
   * Notifies the controller that a new location is available.
   *
   * <p>Cancels any pending time-out, records the location and dispatches the pending request if it
   * was waiting for a location.
   */
  public final synchronized void onCalloutParameters(CalloutParametersAccess params) {
    // Any location update ends the wait started in scheduleTimeout.
    if (timeoutTask != null) {
      timeoutTask.cancel(/* mayInterruptIfRunning= */ true);
      timeoutTask = null;
    }
    GmmLocation prevLocation = activeRoute;
    activeRoute = (GmmLocation) params.getValue();
    // The request is sent only when the location goes from unknown to known. Otherwise it was
    // already sent from scheduleTimeout, and later updates do not resend it.
    if (prevLocation == null && pendingRoute != null && pendingRoute.waitingForLocation) {
      if (pendingRoute.progressCallback != null) {
        pendingRoute.progressCallback.onLocationFound();
      }
      if (activeRoute != null) {
        dispatchRoute();
      }
    }
  }

  /**
   * Notifies the controller that a route request has completed.
   *
   * <p>If the {@code event} applies to the pending request, fails or successfully completes that
   * request depending on the result of the routing call.
   */
  public final synchronized void onRouteEvent(RouteResultEvent event) {
    if (pendingRoute == null) {
      return;
    }
    PendingRoute pending = pendingRoute;
    // Results from other fetchers, such as those of replaced requests, are ignored.
    if (event.fetcher != pending.result) {
      return;
    }
    if (pending.cancelCallback != null) {
      pending.cancelCallback.onResponse();
    }
    Route3 route = event.result.getRoute();
    // Success needs both the success flag and a route. A network error is checked before a
    // waypoint failure, and anything else counts as NO_ROUTE_FOUND.
    if (event.result.isSuccessful() && route != null) {
      finishWithRoute(route);
    } else if (event.result.isNetworkError()) {
      finishWithError(RouteResultCode.NETWORK_ERROR);
    } else if (route != null
        && route.route.getFailureType() == RouteStatus.FailureType.WAYPOINT_FAILURE) {
      finishWithError(RouteResultCode.WAYPOINT_ERROR);
    } else {
      finishWithError(RouteResultCode.NO_ROUTE_FOUND);
    }
  }
}
