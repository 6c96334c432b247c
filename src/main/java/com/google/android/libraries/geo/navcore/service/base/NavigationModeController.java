/*
 * Runs at most one navigation mode at a time, held in currentMode, and moves between GUIDED_NAV
 * and FREE_NAV in response to direct requests and to bus events that arrive through
 * NavigationEventSubscriber once a() has run. Every start goes through switchMode, which first
 * stops the running mode, then starts session timing and hands the new summary to the matching
 * sink; stopCurrentMode undoes this and posts a vd.p event. A free nav request first tries to
 * attach to a guider whose trip update token, location and route geometry match, and otherwise
 * falls back to plain route guidance. The latest guider location is kept in currentRoute and
 * replayed into each new mode.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.navevents2.cm;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.va.e_2;
import com.google.android.libraries.navigation.internal.vb.c;
import com.google.android.libraries.navigation.internal.session.ac;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.io.PrintWriter;
import java.util.List;

/** Controls start/stop/resume of guidance and free nav */
public class NavigationModeController implements com.google.android.libraries.navigation.internal.vb.a {

  private final com.google.android.libraries.navigation.internal.qr.d intentSender;
  private final com.google.android.libraries.navigation.internal.vi.u guidanceController;
  private final c freeNavSink;
  private final com.google.android.libraries.navigation.internal.vf.l_2 guiderRepository;
  private final c guidedNavSink;
  private final NavigationLatencyTracker latencyTracker;
  private final Context context;
  private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
  private final com.google.android.libraries.navigation.internal.qj.c  config;
  /**
   * Last free nav request given to setPendingRequest; applying it does not clear it, so
   * resetAndResume can start it again.
   */
  private e_2 pendingRequest;

  static {
    b.a("com/google/android/libraries/geo/navcore/service/base/v");
  }

  /** A break-down of all codes which can indicate why guider is not available. */
  private enum NavigationModeError {
    /**
     * tryAttachToGuider records each code to the metric from config.a(qk.z.F), in the order its
     * checks run: 0 for no guider, then 1, 2 and 3.
     */
    NO_GUIDER_TO_DESTINATION(0),
    ROUTE_TRIP_UPDATE_TOKEN_MISMATCH(1),
    GUIDER_NO_LOCATION(2),
    ROUTE_GEOMETRY_MISMATCH(3);

    public final int code;

    NavigationModeError(int code) {
      this.code = code;
    }
  }

  // The mode that is currently running, or null if none is.
  private volatile com.google.android.libraries.navigation.internal.id.b currentMode = null;

  /**
   * Latest non-null guider location from onGuiderLocation. stopCurrentMode does not clear it, and
   * switchMode replays it into whichever mode starts next.
   */
  private g_2 currentRoute = null;

  NavigationModeController(
      Application application,
      com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
      com.google.android.libraries.navigation.internal.qr.d intentSender,
      com.google.android.libraries.navigation.internal.vi.u guidanceController,
      c freeNavSink,
      com.google.android.libraries.navigation.internal.vf.l_2 guiderRepository,
      c guidedNavSink,
      NavigationLatencyTracker latencyTracker,
      com.google.android.libraries.navigation.internal.cz.o_2 connectivityChecker,
      com.google.android.libraries.navigation.internal.qj.c config) {
    this.context = ak.a(application);
    this.eventBus = ak.a(eventBus);
    this.intentSender = ak.a(intentSender);
    this.guidanceController = ak.a(guidanceController);
    this.freeNavSink = ak.a(freeNavSink);
    this.guiderRepository = ak.a(guiderRepository);
    this.guidedNavSink = ak.a(guidedNavSink);
    this.latencyTracker = ak.a(latencyTracker);
    connectivityChecker = ak.a(connectivityChecker);
    this.config = ak.a(config);
  }

  @Override
  public final void a() {
    // The on... callbacks receive no bus events until this runs; b() hands this same controller to
    // eventBus.d.
    NavigationEventSubscriber.subscribe(eventBus, this);
  }

  @Override
  public final void b() {
    eventBus.d(this);
  }

  /**
   * Starts free nav on a route list. recycleRoute is true when routeList.b() is nonzero.
   */
  private final void startGuidanceRoute(
      ah routeList,
      ab travelMode,
      com.google.android.libraries.navigation.internal.aeq.r tripUpdateToken,
      e_2 summary) {
    // For example, a route list whose b() is 2 gives recycleRoute true; only 0 gives false.
    boolean recycleRoute = routeList.b() != 0;
    // Fire a synthetic VIEW intent for the route when the intent sender asks for one.
    if (intentSender.a()) {
      com.google.android.libraries.navigation.internal.ha.ab dest = routeList.e();
      // dest.k must hold at least one element, since its first entry is read into the URI.
      Uri intentDetails =
          com.google.android.libraries.navigation.internal.ds.a.a(
              dest.f,
              dest.k[0],
              dest.u(),
              com.google.android.libraries.navigation.internal.du.c.NAVIGATION,
              null,
              null,
              null,
              null);
      ak.a(intentDetails);
      com.google.android.libraries.navigation.internal.fq.a syntheticEvent =
          new com.google.android.libraries.navigation.internal.fq.a(
              "android.intent.action.VIEW", intentDetails.toString(), true);
      intentSender.a(syntheticEvent);
    }
    // switchMode runs first, so the old mode's stop, which for ordinal 1 calls
    // guidanceController.a(), and the replay of currentRoute both happen before the new route list
    // is passed to guidanceController.
    switchMode(
        new com.google.android.libraries.navigation.internal.vb.b(
            com.google.android.libraries.navigation.internal.id.b.FREE_NAV, travelMode, summary));
    guidanceController.a(routeList, tripUpdateToken, recycleRoute);
  }

  private final void startGuiderNavigation(
      com.google.android.libraries.navigation.internal.uj.a guider,
      List<com.google.android.libraries.navigation.internal.uj.a> guiderList,
      com.google.android.libraries.navigation.internal.aeq.r tripUpdateToken,
      e_2 summary) {
    // The travel mode here comes from the guider's a_5.f, not from a route destination.
    switchMode(
        new com.google.android.libraries.navigation.internal.vb.b(
            com.google.android.libraries.navigation.internal.id.b.GUIDED_NAV, guider.a_5.f, summary));
    guidanceController.a(guider, guiderList, tripUpdateToken);
  }

  private final void switchMode(com.google.android.libraries.navigation.internal.vb.b navSummary) {
    com.google.android.libraries.navigation.internal.on.a.b();

    // Always stop the current mode before starting a new one.
    stopCurrentMode(false);
    // Every return from stopCurrentMode leaves currentMode null, so this condition holds here.
    ak.b(currentMode == null);

    // Timing starts before currentMode is set, and stopCurrentMode ends it only after clearing
    // currentMode, so each session span brackets the time a mode is recorded.
    latencyTracker.startSessionTiming(navSummary.a);
    currentMode = navSummary.a;

    // Ordinal 0 goes to guidedNavSink and the guider repository, and ordinal 1 goes to freeNavSink
    // and guidanceController. Any other ordinal leaves currentMode set without starting a sink.
    // stopCurrentMode and onGuiderLocation use the same split, so all three must change together.
    int ordinal = navSummary.a.ordinal();
    if (ordinal == 0) {
      guidedNavSink.a(navSummary);
      // Replays the last guider location so the new mode has it without waiting for the next
      // location event.
      if (currentRoute != null) {
        guiderRepository.a(currentRoute);
      }
    } else if (ordinal == 1) {
      freeNavSink.a(navSummary);
      if (currentRoute != null) {
        guidanceController.a(currentRoute);
      }
    }
  }

  /**
   * Returns true only after starting guided navigation. The first two checks return false without
   * recording anything, and each failed check after the guider lookup records its
   * NavigationModeError code before returning false.
   */
  private boolean tryAttachToGuider(
      com.google.android.libraries.navigation.internal.ha.m_2 freeNavRoute,
      ah freeNavRouteList,
      e_2 summary) {
    // Only try to attach if we are currently in free nav.
    if (currentMode != com.google.android.libraries.navigation.internal.id.b.FREE_NAV) {
      return false;
    }

    if (freeNavRoute.b()) {
      return false;
    }

    // Guiders are looked up by the route's entry at index 1, so freeNavRoute.b must hold at least
    // two entries.
    com.google.android.libraries.navigation.internal.ha.z<com.google.android.libraries.navigation.internal.uj.a>
        guiderList = guiderRepository.a(freeNavRoute.b[1]);
    if (guiderList.isEmpty()) {
      ((ai)
          config.a(com.google.android.libraries.navigation.internal.qk.z.F))
          .a(NavigationModeError.NO_GUIDER_TO_DESTINATION.code);
      return false;
    }
    // guiderList.a() is preferred. When it returns null, the first element is used, which exists
    // because the list was just checked as non-empty.
    com.google.android.libraries.navigation.internal.uj.a candidateGuider = guiderList.a();
    if (candidateGuider == null) {
      candidateGuider = guiderList.get(0);
    }

    // The guider must carry the same trip update token as the route.
    com.google.android.libraries.navigation.internal.ha.ab dest = freeNavRouteList.e();
    com.google.android.libraries.navigation.internal.aeq.r freeNavTripUpdateToken = dest.L;
    com.google.android.libraries.navigation.internal.aeq.r candidateGuiderTripUpdateToken =
        candidateGuider.a_5.L;
    // Both tokens must be present and equal. For example, a route token paired with a null guider
    // token records code 1 even if the geometry would match.
    if (freeNavTripUpdateToken == null
        || candidateGuiderTripUpdateToken == null
        || !freeNavTripUpdateToken.equals(candidateGuiderTripUpdateToken)) {
      ((ai)
          config.a(com.google.android.libraries.navigation.internal.qk.z.F))
          .a(NavigationModeError.ROUTE_TRIP_UPDATE_TOKEN_MISMATCH.code);
      return false;
    }

    y0 candiateRoutePoint = candidateGuider.f();
    if (candiateRoutePoint == null) {
      ((ai)
          config.a(com.google.android.libraries.navigation.internal.qk.z.F))
          .a(NavigationModeError.GUIDER_NO_LOCATION.code);
      return false;
    }
    // Check the guider's location against the route geometry.
    if (!com.google.android.libraries.navigation.internal.cz.o_2.a(
        dest, candidateGuider.a_5, h1.l(candiateRoutePoint))) {
      ((ai)
          config.a(com.google.android.libraries.navigation.internal.qk.z.F))
          .a(NavigationModeError.ROUTE_GEOMETRY_MISMATCH.code);
      return false;
    }

    // All good, attach!
    startGuiderNavigation(
        candidateGuider, guiderList, summary.i, summary);
    return true;
  }

  private final void stopCurrentMode(boolean delay) {
    // Stopping with nothing running does nothing, so no vd.p event is posted and session timing is
    // not ended a second time.
    if (currentMode == null) {
      return;
    }

    int ordinal = currentMode.ordinal();
    if (ordinal == 0) {
      guiderRepository.a();
      guidedNavSink.a(delay);
    } else if (ordinal == 1) {
      guidanceController.a();
      freeNavSink.a(delay);
    }

    currentMode = null;
    this.eventBus.a(new com.google.android.libraries.navigation.internal.vd.p());
    // The delay flag reaches both the stopped sink and the tracker unchanged.
    latencyTracker.endSessionTiming(delay);
  }

  private final void startFreeNavigation(e_2 summary) {
    com.google.android.libraries.navigation.internal.ha.m_2 routeData = summary.a();
    int routeIndex = summary.c;
    ah routeList = ah.a(routeData, context, routeIndex);

    // Attempt to attach to guidance
    if (tryAttachToGuider(routeData, routeList, summary)) {
      return;
    }

    // Reached when no guider matched. The travel mode is taken from the route list's destination,
    // and summary.i becomes the trip update token.
    startGuidanceRoute(
        routeList, routeList.e().f, summary.i, summary);
  }

  private final void resumeGuidance(e_2 summary) {
    // Read before switchMode, because switchMode stops the running mode and replaces currentMode,
    // so the flag reflects the mode that was running before the switch.
    boolean is1pRerouteActive =
        currentMode == com.google.android.libraries.navigation.internal.id.b.GUIDED_NAV
            && guidanceController.f.c();
    switchMode(
        new com.google.android.libraries.navigation.internal.vb.b(
            summary.a_5, summary.b().a(), summary));
    guiderRepository.a(summary.b(), is1pRerouteActive);
  }

  /**
   * Stores a pending free nav request and applies it right away when no mode is running. A null
   * request clears the pending one.
   */
  final void setPendingRequest(e_2 pendingRequstArg) {
    // A non-null request's mode is tested against FREE_NAV through ak.a; a null request skips the
    // test and clears the stored one.
    if (pendingRequstArg != null) {
      ak.a(pendingRequstArg.a_5.equals(com.google.android.libraries.navigation.internal.id.b.FREE_NAV));
    }
    this.pendingRequest = pendingRequstArg;

    if (this.pendingRequest == null) {
      return;
    }

    // Do not apply the pending request if we are in the middle of a session.
    if (currentMode != null) {
      return;
    }

    // Applied at once only when idle; otherwise it waits for resetAndResume to stop the running
    // mode.
    applyNavigationMode(pendingRequest);
  }

  public void onTravelModeChanged(
      @SuppressWarnings("unused") com.google.android.libraries.navigation.internal.vd.ab unusedTTSState) {
    aq.NAVIGATION_INTERNAL.a(true);
    // Only restart when in guided nav.
    if (currentMode != com.google.android.libraries.navigation.internal.id.b.GUIDED_NAV) {
      return;
    }

    // Restart with the current travel mode, defaulting to driving.
    ab currentTravelMode = this.guidanceController.b();
    if (currentTravelMode == null) {
      currentTravelMode = ab.DRIVE;
    }
    e_2 restartSummary =
        com.google.android.libraries.navigation.internal.va.d.a(
                com.google.android.libraries.navigation.internal.im.c.a(currentTravelMode))
            .a();
    // resumeGuidance goes through switchMode, so the guided session is stopped and restarted,
    // which ends one timing span and starts another.
    resumeGuidance(restartSummary);
  }

  public void onFreeNavRouteUpdated(ac routeBundle) {
    aq.NAVIGATION_INTERNAL.a(true);
    if (currentMode != com.google.android.libraries.navigation.internal.id.b.FREE_NAV) {
      return;
    }

    cm details = routeBundle.c;
    // A bundle without details gives a null token, which is passed on as is.
    com.google.android.libraries.navigation.internal.aeq.r tripUpdateToken =
        details == null ? null : details.f;

    // Attach to a matching guider if there is one.
    com.google.android.libraries.navigation.internal.ha.z<com.google.android.libraries.navigation.internal.uj.a>
        guiderList = guiderRepository.a(routeBundle.a);
    // Unlike tryAttachToGuider, any guider found here is used without token, location or geometry
    // checks, and with no summary.
    if (!guiderList.isEmpty()) {
      com.google.android.libraries.navigation.internal.uj.a guider = guiderList.a();
      if (guider == null) {
        guider = guiderList.get(0);
      }

      startGuiderNavigation(guider, guiderList, tripUpdateToken, null);
      return;
    }

    ak.a(routeBundle.b.d());

    // With no guider, the update falls back to route guidance and takes the travel mode from the
    // bundle's destination.
    com.google.android.libraries.navigation.internal.ha.ab dest = routeBundle.b.e();
    ak.a(dest);

    ab travelMode = dest.f;
    startGuidanceRoute(routeBundle.b, travelMode, tripUpdateToken, null);
  }

  /** Stops the current mode and resumes the pending request, if there is one. */
  public void resetAndResume(boolean skipServiceRunningCheck) {
    aq.NAVIGATION_INTERNAL.a(true);
    // The flag is used as stopCurrentMode's delay argument, reaching both the sink and the latency
    // tracker.
    stopCurrentMode(skipServiceRunningCheck);
    if (this.pendingRequest != null) {
      // Reapplies the stored request every time, since applying it never clears pendingRequest.
      applyNavigationMode(this.pendingRequest);
    }
  }

  /** Starts or resumes navigation depending on the mode of the summary. */
  public final void applyNavigationMode( e_2 summary) {
    com.google.android.libraries.navigation.internal.on.a.b();
    aq.NAVIGATION_INTERNAL.a(true);

    // Post the starting state before switching modes.
    if (summary.a_5 == com.google.android.libraries.navigation.internal.id.b.GUIDED_NAV
        && summary.a().d().b) {
      // True is posted only for a GUIDED_NAV summary whose summary.a().d().b is set, and every
      // other summary posts false. The post always comes before any mode change.
      this.eventBus.a(com.google.android.libraries.navigation.internal.vd.q.a(true));
    } else {
      this.eventBus.a(com.google.android.libraries.navigation.internal.vd.q.a(false));
    }

    // Ordinal 0 resumes guidance and ordinal 1 starts free navigation. Any other ordinal posts the
    // event above but changes nothing else.
    int ordinal = summary.a_5.ordinal();
    if (ordinal == 0) {
      resumeGuidance(summary);
    } else if (ordinal == 1) {
      startFreeNavigation(summary);
    }
  }

  @Override
  public final void a(String prefix, PrintWriter writer) {
    aq.UI_THREAD.a(true);
    String s = prefix;
    writer.println(String.valueOf(s).concat("NavigationModeController:"));
    String str = String.valueOf(currentMode);
    // The capacity is exact because 20 is the length of the literal. For an empty prefix and no
    // running mode, the buffer holds the 24 characters of "  currentlyRunning: null".
    writer.println(
        new StringBuilder(20 + String.valueOf(s).length() + str.length())
            .append(s)
            .append("  currentlyRunning: ")
            .append(str)
            .toString());
  }

  /** Records the latest guider location and forwards it to the running mode. */
  public final void onGuiderLocation(
      com.google.android.libraries.navigation.internal.gy.a calloutParamsProvider) {
    aq.NAVIGATION_INTERNAL.a(true);

    // A null location is dropped without changing currentRoute.
    g_2 guiderLocation = (g_2) calloutParamsProvider.a();
    if (guiderLocation == null) {
      return;
    }
    com.google.android.libraries.navigation.internal.uj.a.a(guiderLocation);

    // Stored even when no mode is running, so switchMode can replay it when a mode starts.
    this.currentRoute = guiderLocation;

    if (currentMode == null) {
      return;
    }

    int ordinal = currentMode.ordinal();
    if (ordinal == 0) {
      guiderRepository.a(currentRoute);
    } else if (ordinal == 1) {
      guidanceController.a(currentRoute);
    }
  }
}
