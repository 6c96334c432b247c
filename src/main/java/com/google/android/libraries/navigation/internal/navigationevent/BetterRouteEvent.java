/*
 * Event offering a better route, built by create from a DestinationSnapshot. It keeps the
 * snapshot's prompt, its route list and the route source's details, and it computes an absolute
 * expiry from the prompt's duration. Severity is resolved once in the constructor, so getSeverity
 * needs no null handling. Primary details come from the route list and secondary details from the
 * alternative source.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.navevents2.RoutePrompt;
import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.routing.RouteSource;

import java.util.concurrent.TimeUnit;

/** NavigationEvent suggesting a better route. */
public final class BetterRouteEvent extends BaseNavigationEvent implements RouteHolder {

  public final RoutePrompt.Details prompt;
  public final RouteList route;
  public final LatLng2 routeDetails;
  private final long expiryTime;
  private final Timestamp.Severity severity;

  private BetterRouteEvent(
      RoutePrompt.Details prompt, RouteList route, LatLng2 details, long expiryTime) {
    this.prompt = Checks.checkNotNull(prompt);
    this.route = Checks.checkNotNull(route);
    this.routeDetails = Checks.checkNotNull(details);
    this.expiryTime = expiryTime;
    // A missing timestamp or severity falls back to the defaults, so the stored severity is never
    // null.
    Timestamp prec = prompt.timestamp == null ? Timestamp.DEFAULT_INSTANCE : prompt.timestamp;
    Timestamp.Severity s = prec.severity;
    this.severity = s == null ? Timestamp.Severity.DEFAULT : s;
  }

  /** Creates a BetterRouteEvent from a {@link DestinationSnapshot}. */
  public static BetterRouteEvent create(DestinationSnapshot destination) {
    RoutePrompt.Details prompt = destination.prompt;
    RouteSource alt = destination.getRouteSource();
    Checks.checkNotNull(prompt);
    Checks.checkNotNull(alt);
    // Expiry is the route's start time plus the prompt's duration in seconds converted to
    // milliseconds. A start of 1000 with a 30 second duration gives 31000, and a missing timestamp
    // or duration uses the default duration.
    long startTime = destination.getRouteInfo().timing.startTime;
    Timestamp timestamp = prompt.timestamp == null ? Timestamp.DEFAULT_INSTANCE : prompt.timestamp;
    Timestamp.Duration duration = timestamp.duration;
    long expire =
        TimeUnit.SECONDS.toMillis(
                (duration == null ? Timestamp.Duration.DEFAULT : duration).seconds)
            + startTime;
    return new BetterRouteEvent(prompt, destination.routeList, alt.details, expire);
  }

  /** Severity of the prompt. */
  @Override
  public Timestamp.Severity getSeverity() {
    return this.severity;
  }

  @Override
  public RouteList getRoutes() {
    return this.route;
  }

  @Override
  public LatLng2 getPrimaryDetails() {
    // Read from the route list on each call rather than stored at construction.
    return route.getDetails();
  }

  @Override
  public LatLng2 getSecondaryDetails() {
    return this.routeDetails;
  }

  @Override
  public long getExpiryTime() {
    return this.expiryTime;
  }

  @Override
  public EventType getType() {
    return EventType.BETTER_ROUTE;
  }

  @Override
  public boolean isInterrupting() {
    return false;
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  /**
   * Always true here, unlike TrafficReportEvent, which returns false.
   */
  @Override
  public boolean isReroute() {
    return true;
  }
}
