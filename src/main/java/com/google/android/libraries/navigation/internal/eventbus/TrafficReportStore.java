/*
 * Tracks the current route and a pending traffic report, both keyed by event time in milliseconds.
 * findReport passes a guidance result on only when it is on route and within tolerance;
 * acceptReport then decides whether its report becomes the pending one. takePendingRoute consumes
 * that entry and returns the current route. Routes come from updateFromEvent or setRoute.
 * onStateChanged registers with the bus and clears all state, and onActiveChanged unregisters.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.guidance.RouteGuider;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.TrafficReportEvent;
import com.google.android.libraries.navigation.internal.session.RouteResultHolder;
import com.google.android.libraries.navigation.internal.state.Observer2;
import com.google.android.libraries.navigation.internal.state.StateUpdate;

public class TrafficReportStore implements Observer2 {

  private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vi/bc");

  private final EventBus eventBus;

  private TimedRoute currentRoute;

  /**
   * A report that has been accepted but not yet consumed by takePendingRoute.
   */
  private TrafficReportEntry pendingReport;

  /**
   * The time of the last consumed report. reset sets it to -1, so any non-negative event time
   * passes that check afterwards.
   */
  private long lastReportTime;

  private static final class TrafficReportEntry {

    public final Timestamp report;

    public final long time;

    TrafficReportEntry(Timestamp report, long time) {
      this.report = com.google.android.libraries.navigation.internal.zt.ak.a(report);
      this.time = time;
    }
  }

  private static final class TimedRoute {

    public final com.google.android.libraries.navigation.internal.aeq.r route;

    public final long time;

    TimedRoute(com.google.android.libraries.navigation.internal.aeq.r route, long time) {
      this.route = com.google.android.libraries.navigation.internal.zt.ak.a(route);
      this.time = time;
    }
  }

  public TrafficReportStore(EventBus eventBus) {
    this.eventBus = com.google.android.libraries.navigation.internal.zt.ak.a(eventBus, "eventBus");
  }

  private com.google.android.libraries.navigation.internal.aeq.r getCurrentRoute() {
    TimedRoute current = currentRoute;
    if (current == null) {
      return null;
    }
    return current.route;
  }

  @Override
  public void onStateChanged(StateUpdate newState) {
    XSubscriber.register(eventBus, this);
    reset();
  }

  public final void reset() {
    currentRoute = null;
    pendingReport = null;
    lastReportTime = -1;
  }

  public final boolean hasRoute() {
    return currentRoute != null;
  }

  @Override
  public void onActiveChanged(boolean activity) {
    eventBus.unregister(this);
  }

  public final com.google.android.libraries.navigation.internal.aeq.r takePendingRoute() {
    TrafficReportEntry report = pendingReport;
    if (report != null) {
      // Moving the pending time here makes acceptReport refuse that time and anything earlier from
      // now on.
      lastReportTime = report.time;
      pendingReport = null;
    }
    return getCurrentRoute();
  }

  private boolean acceptReport(Timestamp report, long eventTime) {
    if (report == null) {
      return false;
    }

    // Reports without bit 0x8 of bitField0 are logged and refused.
    if (!((report.bitField0 & 0x8) != 0)) {
      Logs.log(logger, "Found traffic report without history token");
      return false;
    }

    TimedRoute current = currentRoute;
    // A report must be strictly newer than the current route and the last consumed report, and no
    // older than the pending one. For example, with the route at 1000 and the pending report at
    // 2000, time 1500 is refused. Time 2000 with a different report object gets past these checks,
    // while the very same object at 2000 is refused.
    if (current != null && eventTime <= current.time) {
      return false;
    }

    if (eventTime <= lastReportTime) {
      return false;
    }

    TrafficReportEntry pending = this.pendingReport;
    if (pending != null && eventTime < pending.time) {
      return false;
    }

    TrafficReportEntry pending2 = this.pendingReport;
    if (pending2 != null && eventTime == pending2.time && report == pending2.report) {
      return false;
    }

    // A report that carries a cached route installs it through setRoute, which also clears the
    // pending entry and lastReportTime. The report itself is not returned.
    if (report.routeCached) {
      setRoute(report.route, eventTime);
      return false;
    }

    pendingReport = new TrafficReportEntry(report, eventTime);
    return true;
  }

  final Timestamp findReport(RouteGuider result) {
    if (!result.isOnRoute()) {
      return null;
    }

    if (!result.isWithinTolerance(0.8, 35.0)) {
      return null;
    }

    Timestamp report = result.routeData.timestamp;
    if (acceptReport(report, result.routeData.timeMillis)) {
      return report;
    }

    return null;
  }

  public final void updateFromEvent(RouteResultHolder event) {
    NavigationEvent payload = event.request;
    if (payload instanceof TrafficReportEvent) {
      TrafficReportEvent report = (TrafficReportEvent) payload;
      // Unlike setRoute, this leaves the pending report and lastReportTime untouched.
      currentRoute = new TimedRoute(report.alert.route, report.reportTime);
    }
  }

  public final void setRoute(com.google.android.libraries.navigation.internal.aeq.r route, long eventTime) {
    reset();
    currentRoute = new TimedRoute(route, eventTime);
  }
}
