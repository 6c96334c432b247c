// Stand-in for the navigation SDK's Navigator: no routing engine. A route is the straight line from
// the user's location (the simulated one, else the device's last known fix) to a waypoint given by
// coordinates or by a place id that the local server's geocoder handed out ("place:LAT,LNG"); any
// other place id cannot be looked up here and answers WAYPOINT_ERROR. The simulator moves
// the user along that line once a second, so remaining time and distance and arrival reach the
// listeners while guidance runs.
package com.google.android.libraries.navigation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Navigator {

  public enum RouteStatus {
    OK, LOCATION_UNKNOWN, LOCATION_DISABLED, NETWORK_ERROR, NO_ROUTE_FOUND, WAYPOINT_ERROR,
    QUOTA_CHECK_FAILED, ROUTE_CANCELED
  }

  public interface ArrivalListener {
    void onArrival(ArrivalEvent event);
  }

  public interface RouteChangedListener {
    void onRouteChanged();
  }

  public interface RemainingTimeOrDistanceChangedListener {
    void onRemainingTimeOrDistanceChanged();
  }

  public interface NavigationSessionListener {
    void onNewNavigationSession();
  }

  /** Remaining time and distance; the stand-in has no traffic data (delay severity 0). */
  public static final class TimeAndDistance {
    private final int seconds;
    private final int meters;

    TimeAndDistance(int seconds, int meters) {
      this.seconds = seconds;
      this.meters = meters;
    }

    public int getSeconds() {
      return seconds;
    }

    public int getMeters() {
      return meters;
    }

    public int getDelaySeverity() {
      return 0;
    }
  }

  public static final class RouteSegment {
    private final LatLng destination;

    RouteSegment(LatLng destination) {
      this.destination = destination;
    }

    public LatLng getDestinationLatLng() {
      return destination;
    }
  }

  public final class Simulator {
    private float speedMultiplier;

    public void simulateLocationsAlongExistingRoute(SimulationOptions options) {
      speedMultiplier = options.getSpeedMultiplier();
      handler.removeCallbacks(tick);
      if (destination != null) {
        handler.postDelayed(tick, TICK_MILLIS);
      }
    }

    public void unsetUserLocation() {
      handler.removeCallbacks(tick);
      simulatedLocation = null;
    }
  }

  private static final long TICK_MILLIS = 1000;
  /** Metres a second for travel modes 0 (driving), 1 (cycling) and 2 (walking). */
  private static final float[] SPEEDS = {13.9f, 4.2f, 1.4f};

  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Simulator simulator = new Simulator();
  private final List<ArrivalListener> arrivalListeners = new CopyOnWriteArrayList<>();
  private final List<RouteChangedListener> routeChangedListeners = new CopyOnWriteArrayList<>();
  private final List<RemainingListener> remainingListeners = new CopyOnWriteArrayList<>();
  private final List<NavigationSessionListener> sessionListeners = new CopyOnWriteArrayList<>();
  private final List<LatLng> traveledRoute = new ArrayList<>();
  private List<String> transactionIds = Collections.emptyList();
  private LatLng simulatedLocation;
  private LatLng destination;
  private float speed;
  private boolean guiding;
  private int audioGuidance;
  private boolean headsUpNotificationEnabled;

  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      LatLng from = simulatedLocation != null ? simulatedLocation : lastKnownLocation();
      if (from == null || destination == null) {
        return;
      }
      float step = speed * simulator.speedMultiplier * TICK_MILLIS / 1000f;
      float left = distance(from, destination);
      boolean arrived = left <= step;
      double fraction = arrived ? 1 : step / left;
      simulatedLocation = new LatLng(
          from.latitude + (destination.latitude - from.latitude) * fraction,
          from.longitude + (destination.longitude - from.longitude) * fraction);
      if (guiding) {
        traveledRoute.add(simulatedLocation);
        TimeAndDistance now = getCurrentTimeAndDistance();
        for (RemainingListener listener : remainingListeners) {
          listener.update(now);
        }
        if (arrived) {
          for (ArrivalListener listener : arrivalListeners) {
            listener.onArrival(new ArrivalEvent());
          }
        }
      }
      if (!arrived) {
        handler.postDelayed(this, TICK_MILLIS);
      }
    }
  };

  Navigator(Context context) {
    this.context = context;
  }

  private static float distance(LatLng from, LatLng to) {
    float[] result = new float[1];
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
    return result[0];
  }

  private LatLng lastKnownLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try {
      for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null) {
          return new LatLng(location.getLatitude(), location.getLongitude());
        }
      }
    } catch (SecurityException e) {
      // Without location permission the location is unknown.
    }
    return null;
  }

  /** The point of a place id of the local server's geocoder ("place:LAT,LNG"), else null. */
  private static LatLng placePosition(String placeId) {
    String[] parts = placeId != null && placeId.startsWith("place:") ? placeId.substring(6).split(",") : new String[0];
    try {
      return parts.length == 2 ? new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1])) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public ListenableResultFuture<RouteStatus> setDestination(Waypoint waypoint, RoutingOptions options) {
    LatLng origin = simulatedLocation != null ? simulatedLocation : lastKnownLocation();
    LatLng position = waypoint.position != null ? waypoint.position : placePosition(waypoint.placeId);
    if (position == null) {
      return new ListenableResultFuture<>(RouteStatus.WAYPOINT_ERROR);
    }
    if (origin == null) {
      return new ListenableResultFuture<>(RouteStatus.LOCATION_UNKNOWN);
    }
    destination = position;
    // Unlike the SDK, avoidTolls in the options has no effect on the straight-line route. The
    // travel mode only picks a speed: 2 gives 1.4 m/s, and any value outside 0 to 2 takes the
    // nearest end, so 5 counts as walking.
    speed = SPEEDS[Math.max(0, Math.min(SPEEDS.length - 1, options.travelMode))];
    traveledRoute.clear();
    for (RouteChangedListener listener : routeChangedListeners) {
      listener.onRouteChanged();
    }
    return new ListenableResultFuture<>(RouteStatus.OK);
  }

  public boolean startGuidance() {
    if (destination == null) {
      return false;
    }
    guiding = true;
    for (NavigationSessionListener listener : sessionListeners) {
      listener.onNewNavigationSession();
    }
    return true;
  }

  public void stopGuidance() {
    guiding = false;
  }

  public void clearDestinations() {
    handler.removeCallbacks(tick);
    destination = null;
    guiding = false;
  }

  public TimeAndDistance getCurrentTimeAndDistance() {
    LatLng from = simulatedLocation != null ? simulatedLocation : lastKnownLocation();
    if (from == null || destination == null) {
      return new TimeAndDistance(0, 0);
    }
    float meters = distance(from, destination);
    // Unlike the SDK's road-based estimate, time is the straight-line metres divided by the mode's
    // fixed speed: 1400 m walking at 1.4 m/s gives 1000 s.
    return new TimeAndDistance(Math.round(meters / speed), Math.round(meters));
  }

  public List<RouteSegment> getRouteSegments() {
    return destination == null
        ? Collections.emptyList()
        : Collections.singletonList(new RouteSegment(destination));
  }

  public List<LatLng> getTraveledRoute() {
    return new ArrayList<>(traveledRoute);
  }

  public Simulator getSimulator() {
    return simulator;
  }

  public void setAudioGuidance(int guidance) {
    // The value is only stored, unlike the SDK, which speaks voice guidance according to this
    // setting.
    audioGuidance = guidance;
  }

  public void setHeadsUpNotificationEnabled(boolean enabled) {
    // Only stored, unlike the SDK, which shows or hides its heads-up guidance notification by this
    // flag.
    headsUpNotificationEnabled = enabled;
  }

  public void setTransactionIds(List<String> ids) {
    transactionIds = new ArrayList<>(ids);
  }

  /** The ids last given to {@link #setTransactionIds}. */
  public List<String> getTransactionIds() {
    return transactionIds;
  }

  public void addArrivalListener(ArrivalListener listener) {
    arrivalListeners.add(listener);
  }

  public void removeArrivalListener(ArrivalListener listener) {
    arrivalListeners.remove(listener);
  }

  public void addRouteChangedListener(RouteChangedListener listener) {
    routeChangedListeners.add(listener);
  }

  public void removeRouteChangedListener(RouteChangedListener listener) {
    routeChangedListeners.remove(listener);
  }

  public void addRemainingTimeOrDistanceChangedListener(int timeChangeThresholdSeconds,
      int distanceChangeThresholdMeters, RemainingTimeOrDistanceChangedListener listener) {
    remainingListeners.add(new RemainingListener(timeChangeThresholdSeconds, distanceChangeThresholdMeters, listener));
  }

  public void removeRemainingTimeOrDistanceChangedListener(RemainingTimeOrDistanceChangedListener listener) {
    for (RemainingListener registered : remainingListeners) {
      if (registered.listener == listener) {
        remainingListeners.remove(registered);
      }
    }
  }

  public void addNavigationSessionListener(NavigationSessionListener listener) {
    sessionListeners.add(listener);
  }

  public void removeNavigationSessionListener(NavigationSessionListener listener) {
    sessionListeners.remove(listener);
  }

  /** A listener told only when time or distance moved by its threshold since it was last told. */
  private static final class RemainingListener {
    final int seconds;
    final int meters;
    final RemainingTimeOrDistanceChangedListener listener;
    TimeAndDistance told;

    RemainingListener(int seconds, int meters, RemainingTimeOrDistanceChangedListener listener) {
      this.seconds = seconds;
      this.meters = meters;
      this.listener = listener;
    }

    void update(TimeAndDistance now) {
      if (told == null || Math.abs(told.getSeconds() - now.getSeconds()) >= seconds
          || Math.abs(told.getMeters() - now.getMeters()) >= meters) {
        told = now;
        listener.onRemainingTimeOrDistanceChanged();
      }
    }
  }
}
