package com.google.android.libraries.navigation.internal.routecompute;

import android.location.Location;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.PointPath;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.common.ObjectUtils;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.routes2.RouteSpan;
import com.google.android.libraries.navigation.internal.routeevents.RouteEvent;
import com.google.android.libraries.navigation.internal.progress.RouteSource;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.routeapi.OffRouteListener;
import com.google.android.libraries.navigation.internal.routeapi.RouteChangeListener;
import com.google.android.libraries.navigation.internal.routeapi.RouteListener;
import com.google.android.libraries.navigation.internal.routeapi.RouteStateListener;
import com.google.android.libraries.navigation.internal.routeapi.ThresholdListener;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks a route while driving and notifies listeners of its progress.
 */

public final class RouteTracker {

  private boolean initialized = false;

  private boolean lastOnRoute = false;

  /** The last location we consumed. */
  private LocationUpdate lastLocation;

  /** The previous remaining time value. */
  private int lastRemainingSeconds;

  /** The previous remaining distance value. */
  private int lastRemainingMeters;

  /** Listener for route creation or update. */
  public RouteChangeListener routeChangeListener = null;

  /** However many route listeners should get messaged. */
  private final CopyOnWriteArrayList<RouteListener> routeListeners =
      new CopyOnWriteArrayList<>();

  /** However many offroute listeners should get messaged. */
  private final CopyOnWriteArrayList<OffRouteListener> offRouteListeners =
      new CopyOnWriteArrayList<>();

  /** Listeners for on-route/off-route state transitions. */
  private final CopyOnWriteArrayList<RouteStateListener> stateListeners =
      new CopyOnWriteArrayList<>();

  /** Traveled locations. */
  private final List<IntPoint> traveledLocations = new ArrayList<>();
  private RouteSource route = null;

  /** A list of custom distance- and duration-based thresholds about which listeners can be notified. */
  private final CopyOnWriteArrayList<ProgressThreshold> thresholdListeners =
      new CopyOnWriteArrayList<>();

  private static LatLngPoint toLatLng(IntPoint point) {
    return new LatLngPoint(IntPoint.yToLatitude(point.y), IntPoint.xToLongitude(point.x));
  }

  private static List<LatLngPoint> toLatLngs(LabelPath path) {
    // The capacity assumes two coordinate entries per point.
    List<LatLngPoint> result = new ArrayList<>(path.coordinates.length / 2);
    for (IntPoint point : path.points()) {
      result.add(toLatLng(point));
    }
    return result;
  }

  /**
   * Adds the given distance from the current position at which a client can be notified of their
   * progress along the route.
   *
   * <p>The threshold can be specified as a remaining distance, a remaining duration, or both.
   * There is no distinction between the two thresholds; a client will be notified as soon as
   * either threshold is reached.
   *
   * @param remainingDistanceThresholdMeters the distance to notify the listener.  Use 0 for no
   *     distance based threshold.
   * @param remainingDurationThresholdSeconds the duration to notify the listener.  Use 0 for no
   *     duration based threshold.
   * @param listener the {@link ThresholdListener} to notify after reaching the specified distance
   *     and/or time.
   */
  public void addThresholdListener(
      int remainingDistanceThresholdMeters,
      int remainingDurationThresholdSeconds,
      ThresholdListener listener) {
    thresholdListeners.add(
        new ProgressThreshold(
            remainingDistanceThresholdMeters, remainingDurationThresholdSeconds, listener));
  }

  public void removeRouteListener(OffRouteListener listener) {
    offRouteListeners.remove(listener);
  }

  /** Returns true if there is currently a latlng path to navigate. */
  public boolean hasRoute() {
    return route != null;
  }

  /** Returns the remaining route geometry as a polyline. */
  public List<LatLngPoint> getRemainingLatLngs() {
    if (!hasRoute()) {
      // With no route, an empty immutable list is returned instead of failing.
      return ImmutableList.copyOf(new ArrayList<LatLngPoint>());
    }

    PointPath modsLatLngPath = route.getRemainingPath(-1.0F);

    // A null remaining path falls back to the full route geometry, without the traveled-position
    // prefix.
    if (modsLatLngPath == null) {
      return ImmutableList.copyOf(
          toLatLngs(route.routeData.geometry.toLabelPath()));
    }

    List<LatLngPoint> points = new ArrayList<>(modsLatLngPath.size() + 1);

    // The last traveled fix is put first, so the polyline starts at the current position. This is
    // why the capacity above is size + 1.
    if (!traveledLocations.isEmpty()) {
      points.add(
          toLatLng(traveledLocations.get(traveledLocations.size() - 1)));
    }

    for (int i = 0; i < modsLatLngPath.size(); ++i) {
      points.add(toLatLng(modsLatLngPath.get(i)));
    }

    return ImmutableList.copyOf(points);
  }

  /** Returns the list of remaining segments in the route. */
  public List<RouteSpan> getRemainingSegments() {
    // Callers must check hasRoute first. A null route throws here with this message.
    Preconditions.checkNotNull(route, "hasRemainingRoute is false.");

    double floatIndex = route.getFloatIndex();

    // This local shadows the field. From here on, route means the route data, not the RouteSource.
    LatLng2 route = this.route.routeData;
    int[] etaArray = route.getEtas(floatIndex);
    int[] distanceArray = route.getDistances(floatIndex);
    ImmutableList<DelayType.DelayCategory> delayCategories = route.delayCategories;

    // The three series are read by the same index below, so they must all have the same length.
    // Otherwise IllegalArgumentException is thrown.
    Preconditions.checkArgument(
        etaArray.length == distanceArray.length
            && distanceArray.length == delayCategories.size(),
        "ETA array size = %s Distance array size = %s Delay category list size = %s",
        etaArray.length,
        distanceArray.length,
        delayCategories);

    List<RouteSpan> segments = new ArrayList<>(etaArray.length);
    for (int i = 0; i < etaArray.length; ++i) {
      RouteSpan segment = new RouteSpan(etaArray[i], distanceArray[i], delayCategories.get(i).value);
      segments.add(segment);
    }

    return segments;
  }

  /** Returns the route segment that the driver is currently on. */
  public RouteSpan getNextSegment() {
    Preconditions.checkNotNull(route, "hasRemainingRoute is false.");

    double floatIndex = route.getFloatIndex();

    LatLng2 route = this.route.routeData;
    int[] etaArray = route.getEtas(floatIndex);
    int[] distanceArray = route.getDistances(floatIndex);
    DelayType.DelayCategory category = route.getCurrentDelayCategory();

    // Index 0 is the segment at the current float index. An empty ETA or distance array throws
    // here.
    return new RouteSpan(etaArray[0], distanceArray[0], category.value);
  }

  /** Returns the traveled path as a polyline. */
  public List<LatLngPoint> getTraveledPath() {
    LabelPath path = LabelPath.fromPoints(traveledLocations);
    if (!traveledLocations.isEmpty()) {
      // The path is extended by four times the scale of the first traveled point. With no points,
      // the empty path is left as it is.
      path = path.extend(
          (float) traveledLocations.get(0).getScale() * 4.0F);
    }
    return toLatLngs(path);
  }

  /** Removes any threshold listeners for the given {@link ThresholdListener}. */
  public void removeThresholdListeners(ThresholdListener listener) {
    List<ProgressThreshold> toRemove = new ArrayList<>();
    // Matching entries are collected first and removed in one call. This makes a single copy of
    // the copy-on-write list, and every threshold registered with an equal listener is removed.
    for (ProgressThreshold threshold : thresholdListeners) {
      if (threshold.listener.equals(listener)) {
        toRemove.add(threshold);
      }
    }
    thresholdListeners.removeAll(toRemove);
  }

  /** Resets the route and the threshold state. */
  public void reset() {
    // The traveled path is kept. Callers that want a fresh start also call clearTraveledPath, as
    // SetDestinationsCallback does.
    route = null;
    lastRemainingSeconds = 0;
    lastRemainingMeters = 0;
    initialized = false;
  }

  public void addRouteListener(OffRouteListener listener) {
    offRouteListeners.add(listener);
  }

  /** Clears the traveled path data. */
  public void clearTraveledPath() {
    traveledLocations.clear();
  }

  /** Notifies the tracker that a new fix has arrived. */
  public void onLocationUpdate(
      Location location, RouteEvent routeEvent, LocationUpdate locationUpdate) {
    // Location may be null.
    if (location != null) {
      // A null fix is skipped. The route, thresholds and listeners are still updated from
      // routeEvent.
      IntPoint point =
          IntPoint.fromDegrees(location.getLatitude(), location.getLongitude());
      traveledLocations.add(point);
    }

    RouteSource newRoute = routeEvent.routeSupplier.get();

    // This is true when there was no previous route or the route data differs. After reset, the
    // first update always counts as a change.
    boolean routeChanged =
        !(route != null && ObjectUtils.equal(route.routeData, newRoute.routeData));
    route = newRoute;

    if (!thresholdListeners.isEmpty()) {
      // Thresholds are evaluated against the new route before any route listener is called.
      notifyThresholdListeners(locationUpdate);
    }

    if (routeChangeListener != null && routeChanged) {
      routeChangeListener.onRouteChanged();
    }

    if (routeChanged) {
      for (RouteListener l : routeListeners) {
        l.onRouteChanged();
      }
    } else {
      // Always notify progression listeners.
      for (RouteListener l : routeListeners) {
        l.onRouteProgress();
      }

      // Off-route listeners are told only on updates that did not change the route.
      if (routeEvent.isOffRoute()) {
        for (OffRouteListener l : offRouteListeners) {
          l.onOffRoute();
        }
      }
    }

    boolean onRouteNotification = routeEvent.isOnRoute();
    // lastOnRoute starts as false, so the first on-route event counts as a state change.
    boolean hasStateChanged = onRouteNotification != this.lastOnRoute;

    // Notify any state-change listeners first, and then remember what our new state is.
    if (hasStateChanged) {
      for (RouteStateListener stateListener : stateListeners) {
        if (onRouteNotification) {
          stateListener.onReturnedToRoute();
        } else {
          stateListener.onLeftRoute();
        }
        this.lastOnRoute = onRouteNotification;
      }
    }
  }

  private void notifyThresholdListeners(LocationUpdate locationUpdate) {

    int remainingMeters = route.getRemainingMeters();
    int remainingSeconds = route.remainingSeconds;

    // Remaining values are unavailable.
    if (remainingSeconds == -1 || remainingMeters == -1) {
      return;
    }

    // Movement since the last baseline. For example, 600 s then 540 s remaining gives 60 s; 2000 m
    // then 1950 m gives 50 m.
    int elapsedTime = Math.abs(remainingSeconds - lastRemainingSeconds);
    int elapsedDistance = Math.abs(remainingMeters - lastRemainingMeters);

    List<ThresholdListener> triggeredThresholds = null;

    // Disallow multiple notifications with the same location
    if (!initialized
        || (!locationUpdate.equals(lastLocation)
            && (triggeredThresholds = findTriggeredThresholds(elapsedDistance, elapsedTime)) != null)) {
      // Remember the location that was notified.
      lastLocation = locationUpdate;
      // The baseline moves only when this branch runs, so locations with no triggered threshold
      // keep measuring from the older baseline.
      lastRemainingSeconds = remainingSeconds;
      lastRemainingMeters = remainingMeters;

      initialized = true;

      if (triggeredThresholds != null) {
        // And any threshold listeners that are configured.
        for (ThresholdListener listener : triggeredThresholds) {
          listener.onThresholdReached();
        }
      } else {
        for (ProgressThreshold threshold : thresholdListeners) {
          threshold.listener.onThresholdReached();
        }
      }
    }
  }

  private List<ThresholdListener> findTriggeredThresholds(
      int elapsedDistanceMeters, int elapsedTimeSeconds) {
    List<ThresholdListener> thresholds = null;

    for (ProgressThreshold threshold : thresholdListeners) {
      // A threshold fires when either elapsed value reaches it; a threshold of 0 is not used. For
      // example, with 50 m and 120 s, an update with 60 m and 10 s fires on distance.
      if ((threshold.distanceThreshold > 0
              && elapsedDistanceMeters >= threshold.distanceThreshold)
          || (threshold.durationThreshold > 0
              && elapsedTimeSeconds >= threshold.durationThreshold)) {
        if (thresholds == null) {
          thresholds = new ArrayList<>();
        }
        thresholds.add(threshold.listener);
      }
    }
    // This returns null, not an empty list, when nothing fired. The caller tests for null.
    return thresholds;
  }
}
