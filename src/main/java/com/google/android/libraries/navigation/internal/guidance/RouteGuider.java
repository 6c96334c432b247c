/*
 * Tracks progress along one route from a stream of location fixes. The constructor flattens the
 * route's steps and guidances into a trip object via buildTrip, and later distance thresholds are
 * read back from that trip and from route.x. Each fix passed to updateLocation becomes a snapshot
 * and goes to processLocation, which snaps it to the polyline, decides whether it counts as on
 * route, moves stepIndex and guidanceIndex forward, and collects guidance and approaching events
 * that postEvents hands to the event bus. Step, guidance, distance and off-route counters persist
 * between fixes, so fixes must arrive in order. Guidance events are produced only after start has
 * set running.
 */
package com.google.android.libraries.navigation.internal.guidance;

import com.google.android.apps.gmm.map.api.model.c;
import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.i_2;
import com.google.android.apps.gmm.map.api.model.k_2;
import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.geo.navcore.guider.jni.RouteGuiderJni;
import com.google.android.libraries.navigation.internal.cards.af;
import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.dj;
import com.google.android.libraries.navigation.internal.navevents2.m_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.agl.bx;
import com.google.android.libraries.navigation.internal.location2.e_2;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.ao;
import com.google.android.libraries.navigation.internal.route.ax;
import com.google.android.libraries.navigation.internal.route.l_2;
import com.google.android.libraries.navigation.internal.location4.h_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.navdata.d;
import com.google.android.libraries.navigation.internal.navdata.f_2;
import com.google.android.libraries.navigation.internal.navdata.j_2;
import com.google.android.libraries.navigation.internal.navdata.n_2;
import com.google.android.libraries.navigation.internal.navdata.o_2;
import com.google.android.libraries.navigation.internal.navdata.p;
import com.google.android.libraries.navigation.internal.navdata.s;
import com.google.android.libraries.navigation.internal.navdata.u;
import com.google.android.libraries.navigation.internal.navdata.w;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.ArrayList;
import java.util.List;

public class RouteGuider {
    private static final b logger = b.a("com/google/android/libraries/navigation/internal/uj/a");
    /**
     * Static, so it is shared by every instance. getFixId passes each handle whose a field is
     * nonzero to lastFixHandle.a and returns lastFixHandle.a.
     */
    private static final e_2 lastFixHandle = new e_2();
    /**
     * Set in processLocation when a fix without c() lands near the end point. While set,
     * isGuidancePassed lets guidances past index 0 advance even when onRoute is false.
     */
    private boolean snappedToEnd;
    /**
     * Replaced on every processed fix, including fixes that arrive after arrival.
     */
    private o_2 currentLocation;
    /**
     * Set from location.G() in updateLocation. processLocation clears it when a snapped fix passes
     * canAcceptFix, so it is non-null only while the estimate is what drives stepping.
     */
    private h_2 positionEstimate;
    private k_2 snappedPoint;
    /**
     * Index into trip.f(). It is -1 after an off-route fix. When it equals the list size, every
     * guidance has been passed and arrived is set.
     */
    private int guidanceIndex;
    /**
     * Ensures only one approaching event per guidance. It is cleared whenever guidanceIndex moves
     * forward past a guidance, is reset from a nonzero value, or the fix goes off route.
     */
    private boolean approachingEventSent;
    /**
     * Sticky: once any fix reports c(), it stays true. This changes the trigger offset in
     * getStepTriggerOffset.
     */
    private boolean sawQualifiedFix;
    private RouteGuiderJni routeGuiderJni;
    private boolean arrived;
    /**
     * Distance to the end of the first qualifying route event range. It is 0 when none applies.
     */
    private double eventRemainingDistance;
    /**
     * Raw result of isLocationOnRoute for the latest fix. isOnRoute uses offRouteCount instead, so
     * a fix can be off the raw test yet still count as on route.
     */
    private boolean onRoute;
    /**
     * Number of consecutive fixes that failed every on-route test in processLocation. A single
     * failing fix makes isOnRoute false.
     */
    private int offRouteCount;
    private boolean running;
    /**
     * Filled by buildTrip with the ao guidances of the guided steps, in step order. The offset b()
     * of each built guidance equals its position here, because both lists start at step 0 and
     * append each step's A list in turn.
     */
    private final List<ao> stepGuidances = new ArrayList<>();
    /**
     * Cleared by refreshEstimates so the first-fix check in the off-route branch runs again.
     */
    private boolean receivedLocation = false;
    public final ab route;
    private final u trip;
    private final g_2 eventBus;
    private final q config;
    /**
     * Snapshot of the initial location. processLocation keeps it only while later fixes stay close
     * to it; a non-null anchor alone keeps the guider on route.
     */
    private o_2 anchorLocation;
    /**
     * Distance along the route of the latest snapped point, computed in updateFromSnappedPoint
     * from route.x.
     */
    private double distanceAlongRoute;
    private int reportedIndex;
    private l_2 estimateAtPosition;
    private l_2 alternateEstimateAtPosition;
    /**
     * Index into trip.e(). It is -1 after an off-route fix.
     */
    private int stepIndex;
    /**
     * Copy of stepIndex taken at the start of each processLocation. advanceStep compares against
     * it to decide whether guidance must restart.
     */
    private int previousStepIndex;
    public final boolean strictAnchorCheck;
    /**
     * Smallest snap distance seen so far. It starts at the origin's distance to the first polyline
     * vertex and only shrinks through Math.min. It feeds the near-origin test.
     */
    private double closestApproachDistance;

    private RouteGuider(ab route, g_2 eventBus, q config,
            com.google.android.libraries.navigation.internal.hb.g_2 initialLocation) {
        this.route = route;
        // buildTrip appends to stepGuidances as a side effect. This works because the field
        // initializer has already created the list before the constructor body runs.
        trip = buildTrip(route, stepGuidances);
        this.eventBus = eventBus;
        this.config = config;
        // trip.a() is read here, so the trip must already be built.
        anchorLocation = initialLocation != null ? toLocationSnapshot(initialLocation, trip.a()) : null;
        distanceAlongRoute = 0.0;
        reportedIndex = -1;
        estimateAtPosition = route.y;
        alternateEstimateAtPosition = route.r();
        stepIndex = 0;
        previousStepIndex = 0;
        strictAnchorCheck = config.ah();
        n_2 origin = trip.o();
        // With no origin the value starts at Double.MAX_VALUE. isNearPoint is only reached when an
        // origin exists.
        closestApproachDistance = origin == null ? Double.MAX_VALUE
                : h1.h(origin.a(), origin.b()).X(route.i.l(0));
        // Only logs; construction continues. With an empty guidance list updateGuidance never sets
        // arrived.
        if (trip.f().isEmpty()) {
            com.google.android.libraries.navigation.internal.oo.n_2.a(logger,
                    "Attempt to navigate a route without step guidances");
        }
    }

    /**
     * Returns 0 for a null location or a null handle. Otherwise it returns the static handle's a
     * value, which keeps its previous value when this fix's handle has a == 0.
     */
    public static long getFixId(com.google.android.libraries.navigation.internal.hb.g_2 location) {
        aq.NAVIGATION_INTERNAL.a(true);
        if (location == null) {
            return 0L;
        }
        e_2 handle = location.H();
        if (handle == null) {
            return 0L;
        }
        if (handle.a != 0L) {
            lastFixHandle.a(handle);
        }
        return lastFixHandle.a;
    }

    /**
     * Resets the value to 0 first, so it stays 0 when route.n fails ab.a, the fix is off route, or
     * no event matches. Only kind-22 events with flags 0x100, 0x4 and 0x40 all set are considered,
     * and the first matching range wins. Example: range start 1000 and length 200 at position 700
     * gives 1200 − 700 = 500. At position 500 the range is still more than 400 m ahead and is
     * skipped.
     */
    private final void updateEventRemainingDistance() {
        eventRemainingDistance = 0.0;
        if (ab.a(route.n) && onRoute) {
            cg routeEvents = route.n;
            if (routeEvents != null && routeEvents.e.size() > 0) {
                double position = getDistanceAlongRoute();
                for (aw event : routeEvents.e) {
                    if (event.b_4 == 22) {
                        aw.g_2 details = event.b_4 == 22 ? (aw.g_2) event.c_3 : aw.g_2.p;
                        if ((details.a_6 & 0x100) != 0 && (details.a_6 & 4) != 0 && (details.a_6 & 0x40) != 0) {
                            aw.g_2.b range = details.i;
                            if (range == null) {
                                range = aw.g_2.b.e;
                            }
                            int rangeStart = range.b_4;
                            // Only ranges starting at most 400 m ahead and not yet passed count.
                            if (!(position < rangeStart - 400.0)) {
                                int rangeLength = range.c;
                                if (!(position >= rangeStart + rangeLength)) {
                                    eventRemainingDistance = rangeStart + rangeLength - getDistanceAlongRoute();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the approaching flag only when the index actually changes. Staying at 0 therefore
     * does not let the approaching event for guidance 0 fire twice.
     */
    private void resetGuidanceIndex() {
        int previous = guidanceIndex;
        guidanceIndex = 0;
        if (previous != 0) {
            approachingEventSent = false;
        }
    }

    /**
     * Sets running, which gates updateGuidance. If a location is already known and the current
     * step's end point index b() is 0, guidance is evaluated at distance 0 with no estimate and
     * zero speed, and the events are posted at once. In that case guidanceIndex is not reset.
     */
    public final void start() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.e();
            throw null;
        }
        running = true;
        if (currentLocation != null && stepIndex != -1 && trip.e().get(stepIndex).b() == 0) {
            d events = new d();
            updateGuidance(events, currentLocation, 0.0, null, 0.0);
            postEvents(events.a());
            return;
        }
        resetGuidanceIndex();
    }

    /**
     * Clearing running stops guidance and approaching events. Snapping, step advancement and
     * off-route counting still continue on each fix.
     */
    public final void stop() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.f();
            throw null;
        }
        running = false;
    }

    /**
     * Recomputes both estimates at the stored distance without a new fix. Clearing
     * receivedLocation makes the next off-route fix behave like a first fix.
     */
    public final void refreshEstimates() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.i();
            throw null;
        }
        estimateAtPosition = route.i(distanceAlongRoute);
        alternateEstimateAtPosition = route.j(distanceAlongRoute);
        updateEventRemainingDistance();
        receivedLocation = false;
    }

    /**
     * Returns Double.MAX_VALUE when stopped or when no fix has arrived. Otherwise it uses the
     * snapshot's i() as speed in getTimeToStep.
     */
    public final double getTimeToNextGuidance() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.j();
            throw null;
        }
        if (running) {
            o_2 location = currentLocation;
            if (location != null) {
                return getTimeToStep(guidanceIndex, distanceAlongRoute, location.i());
            }
        }
        return Double.MAX_VALUE;
    }

    public final y0 getLocation() {
        o_2 location = currentLocation;
        if (location == null) {
            return null;
        }
        return new y0(location.a().a(), currentLocation.a().b());
    }

    @Override
    public void finalize() {
        dispose();
    }

    /**
     * True only when a snapshot exists and its b() is true. isLocationUsable uses the same test
     * outside walking mode.
     */
    public final boolean hasUsableLocation() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.k();
            throw null;
        }
        o_2 location = currentLocation;
        return location != null && location.b();
    }

    public final double getDistanceAlongRoute() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.l();
            throw null;
        }
        return distanceAlongRoute;
    }

    /**
     * trip.j() minus the distance along the route.
     */
    public final double getRemainingDistance() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.m();
            throw null;
        }
        return trip.j() - getDistanceAlongRoute();
    }

    public final double getEstimateValue() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.n();
            throw null;
        }
        return estimateAtPosition.b();
    }

    public final double getAlternateEstimateValue() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.o();
            throw null;
        }
        return alternateEstimateAtPosition.b();
    }

    public final k_2 getSnappedPoint() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.p();
            throw null;
        }
        return snappedPoint;
    }

    public final int getReportedIndex() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.q();
            throw null;
        }
        return reportedIndex;
    }

    public final int getStepIndex() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.r();
            throw null;
        }
        return stepIndex;
    }

    public final int getPreviousStepIndex() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.s();
            throw null;
        }
        return previousStepIndex;
    }

    public final boolean hasArrived() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.g();
            throw null;
        }
        return arrived;
    }

    /**
     * Uses the consecutive-failure counter rather than the raw onRoute flag. An anchor, origin,
     * end-point or snap-consistency test can keep this true while onRoute is false.
     */
    public final boolean isOnRoute() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.h();
            throw null;
        }
        return offRouteCount == 0;
    }

    /**
     * Step-dependent fields are filled only when stepIndex is not -1; after an off-route fix they
     * keep the builder defaults. Example: at position 300 with the current step ending where
     * route.x is 500, f is 200. If the next two steps have lengths j of 400 and 600 and the first
     * of them is route.k(), then g is 600 and i is 1200.
     */
    public final com.google.android.libraries.navigation.internal.un.a getState() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.t();
            throw null;
        }
        double position = distanceAlongRoute;
        com.google.android.libraries.navigation.internal.un.a.a_2 builder = new com.google.android.libraries.navigation.internal.un.a.a_2();
        ab currentRoute = builder.a = route;
        builder.m = onRoute;
        builder.n = arrived;
        builder.l = (int) eventRemainingDistance;
        int currentStepIndex = stepIndex;
        int lastGuidedStep = -1;
        if (currentStepIndex != -1) {
            am currentStep = currentRoute.h[currentStepIndex];
            int stepEndPoint = currentStep.i;
            int stepNumber = currentStep.h;
            builder.b = currentStep;
            builder.c = hasPassedLastGuidance(currentStep, guidanceIndex);
            // guidanceIndex points at the next guidance, so this reports the last one passed, or
            // -1 before any.
            builder.d = guidanceIndex - 1;
            int distanceToStepEnd = (int) Math.round(route.x[stepEndPoint] - position);
            builder.f = distanceToStepEnd;
            // Difference of route.h between the current position and the step end.
            builder.h = (int) Math.round(route.h(position) - route.h(position + distanceToStepEnd));
            am lastStep = route.k();
            // When route.k() is null, lastGuidedStep stays -1 and g falls back to the distance to
            // the end of the current step.
            if (lastStep != null) {
                lastGuidedStep = lastStep.h;
            }
            int remainingDistance = distanceToStepEnd;
            int distanceToLastStep = distanceToStepEnd;
            // The loop starts from the step's own h number rather than stepIndex. It adds every
            // later step's length j.
            for (int index = stepNumber + 1; index < route.h.length; index++) {
                remainingDistance += route.h[index].j;
                if (index == lastGuidedStep) {
                    distanceToLastStep = remainingDistance;
                }
            }
            builder.i = remainingDistance;
            builder.g = distanceToLastStep;
            builder.j = estimateAtPosition;
            builder.k = alternateEstimateAtPosition;
        }
        k_2 point = snappedPoint;
        if (point != null) {
            builder.e = point.j0;
        }
        h_2 estimate = positionEstimate;
        if (estimate != null) {
            builder.o = estimate;
        }
        return builder.a();
    }

    public static RouteGuider create(ab route, g_2 eventBus, q config,
            com.google.android.libraries.navigation.internal.hb.g_2 initialLocation) {
        return new RouteGuider(route, eventBus, config, initialLocation);
    }

    public final void dispose() {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.c();
            throw null;
        }
    }

    /**
     * The snapshot is built before positionEstimate is replaced, and processLocation may clear
     * that estimate again. When D() is null the snapped comparison point passed on is null, which
     * isSnapConsistent treats as consistent.
     */
    public final void updateLocation(com.google.android.libraries.navigation.internal.hb.g_2 location) {
        o_2 snapshot = toLocationSnapshot(location, trip.a());
        h1 point = location.D();
        positionEstimate = location.G();
        RouteGuiderJni jni = routeGuiderJni;
        n_2 pointLatLng = null;
        if (jni != null) {
            long fixId = getFixId(location);
            if (fixId == 0L) {
                routeGuiderJni.a(location.getLatitude(), location.getLongitude(),
                        location.hasAccuracy() ? location.getAccuracy() : Double.POSITIVE_INFINITY,
                        location.hasBearing() ? location.getBearing() : 0.0,
                        location.hasBearing()
                                ? location.hasBearingAccuracy() ? location.getBearingAccuracyDegrees() : 10.0
                                : Double.POSITIVE_INFINITY,
                        location.o());
                throw null;
            }
            routeGuiderJni.b(fixId);
            throw null;
        }
        postEvents(processLocation(snapshot, point != null ? toLatLng(point.y0()) : pointLatLng, positionEstimate));
    }

    /**
     * route.a(0) sets how many leading steps are guided. routeSteps covers every step, but both
     * guidance lists cover only the guided ones, so steps past that count have no guidance entries
     * in trip.f().
     */
    private static u buildTrip(ab route, List<ao> guidances) {
        int guidedStepCount = route.a(0);
        am[] steps = route.j();
        collectGuidances(steps, guidedStepCount, guidances);
        List<com.google.android.libraries.navigation.internal.um.q> routeSteps = buildRouteSteps(steps);
        List<s> initialGuidances = collectStepGuidances(routeSteps, guidedStepCount);
        // Origin comes from route.k[0]. The polyline is stored as deltas by toCompactPolyline.
        w builder = new com.google.android.libraries.navigation.internal.um.l_2().a(route.P).a(route.f)
                .a(toCompactPolyline(route.m())).a(route.j).a(routeSteps).b(initialGuidances).a(route.y())
                .b(route.d()).c(route.g).d(route.C()).b(route.s()).a(route.m)
                .a(toLatLng(ak.a(route.k[0].d_4)));
        // The destination is set only when route.k[1] has one.
        y0 destination = route.k[1].d_4;
        if (destination != null) {
            builder.b(toLatLng(destination));
        }
        cg routeEvents = route.n;
        if (routeEvents != null) {
            builder.a(routeEvents);
        }
        // Each viapoint becomes a dj message. Field b comes from viapoint.b() with presence bit 1,
        // and field c comes from viapoint.a().h() with presence bit 2.
        dy viapoints = dy.a(route.l);
        if (!viapoints.isEmpty()) {
            List<dj> selections = new ArrayList<>();
            int size = viapoints.size();
            int index = 0;
            while (index < size) {
                Object item = viapoints.get(index);
                index++;
                ax viapoint = (ax) item;
                at.b selectionBuilder = (dj.a) dj.d.s();
                int viapointValue = viapoint.b();
                // Before each field write, a set c_3 flag triggers p() and is then cleared. The
                // same guard repeats before the second write.
                if (selectionBuilder.c_3) {
                    selectionBuilder.p();
                    selectionBuilder.c_3 = false;
                }
                dj selection = (dj) selectionBuilder.b_4;
                selection.a |= 1;
                selection.b = viapointValue;
                af viapointPosition = viapoint.a().h();
                if (selectionBuilder.c_3) {
                    selectionBuilder.p();
                    selectionBuilder.c_3 = false;
                }
                dj updatedSelection = (dj) selectionBuilder.b_4;
                updatedSelection.c = viapointPosition;
                updatedSelection.a |= 2;
                selections.add((dj) selectionBuilder.t());
            }
            builder.c(selections);
        }
        return builder.a();
    }

    /**
     * Compares the distance to trip.p() against the per-mode radius, for example 10 m when the
     * mode ordinal is 2. A trip without an end point never counts as near it.
     */
    private static boolean isNearEndPoint(o_2 location, u currentTrip) {
        n_2 endPoint = currentTrip.p();
        return endPoint != null && com.google.android.libraries.navigation.internal.um.k_2.a(location.a(), endPoint)
                < getSearchRadiusForMode(currentTrip.b());
    }

    /**
     * Only the probability from estimate.a at the step's start distance matters: 0.98 or above
     * means the estimate is confidently before the step. The following calls do not affect the
     * result.
     */
    private boolean isBeforeStep(com.google.android.libraries.navigation.internal.um.q step, h_2 estimate) {
        double stepStart = getStepStartDistance(step);
        double probability = estimate.a(trip.a(), stepStart);
        trip.a();
        step.b();
        return probability >= 0.98;
    }

    /**
     * Applies only to steps that are not the last. The offset is min(20, half the next step's d())
     * while trip.h() holds, no fix with c() has been seen, or trip.g() is false. Example: a next
     * step with d() of 30 gives 15, and one with 100 gives 20. Otherwise the offset is 0.
     */
    private final double getStepTriggerOffset(com.google.android.libraries.navigation.internal.um.q step) {
        List steps = trip.e();
        if (step.a() < steps.size() - 1) {
            com.google.android.libraries.navigation.internal.um.q nextStep = (com.google.android.libraries.navigation.internal.um.q) steps
                    .get(step.a() + 1);
            if (trip.h() || !sawQualifiedFix || !trip.g()) {
                return Math.min(20.0, nextStep.d() / 2.0);
            }
        }
        return 0.0;
    }

    private static m_2 toCompactPolyline(i_2 polyline) {
        m_2.a builder = (m_2.a) m_2.c.s();
        // Example: points (100,200) then (130,190) are written as (100,200) then (30,−10), since
        // the previous values start at 0.
        int index = 0;
        int previousX = 0;
        int previousY = 0;
        // polyline.a holds two values per point, so the point count is half its length.
        while (index < polyline.a.length / 2) {
            h1 point = polyline.l(index);
            int x = point.O();
            int y = point.f0();
            // Points are stored as deltas from the previous point.
            builder.a(x - previousX).b(y - previousY);
            index++;
            // Previous values are updated only after the delta is written, so each delta is
            // relative to the point just emitted.
            previousY = y;
            previousX = x;
        }
        return (m_2) builder.t();
    }

    /**
     * stepNumber is the step's position in the array. guidanceOffset counts the guidances of all
     * earlier steps, giving each guidance a route-wide index. Example: steps with 2, 0 and 3
     * guidances get offsets 0, 2 and 2, and the third step's guidances are numbered 2, 3 and 4.
     */
    private static List<com.google.android.libraries.navigation.internal.um.q> buildRouteSteps(am[] steps) {
        List<com.google.android.libraries.navigation.internal.um.q> routeSteps = new ArrayList<>();
        int stepNumber = 0;
        int guidanceOffset = 0;
        for (am step : steps) {
            routeSteps.add(new com.google.android.libraries.navigation.internal.um.h_2().a(stepNumber).b(step.i)
                    .c(step.h).d(step.j).e(step.k).a(step.d).f(step.l)
                    .a(buildStepGuidances(step.A, stepNumber, guidanceOffset)).a());
            stepNumber++;
            guidanceOffset += step.A.size();
        }
        return routeSteps;
    }

    /**
     * Stops at whichever is smaller, stepCount or the list size, so an oversized count cannot
     * index past the end.
     */
    private static List<s> collectStepGuidances(List<com.google.android.libraries.navigation.internal.um.q> steps,
            int stepCount) {
        List<s> guidances = new ArrayList<>();
        for (int index = 0; index < stepCount && index < steps.size(); index++) {
            guidances.addAll(steps.get(index).h());
        }
        return guidances;
    }

    /**
     * Uses the same bounds and order as collectStepGuidances, which keeps stepGuidances aligned
     * with the route-wide offsets.
     */
    private static void collectGuidances(am[] steps, int stepCount, List<ao> guidances) {
        for (int index = 0; index < stepCount && index < steps.length; index++) {
            guidances.addAll(steps[index].A);
        }
    }

    /**
     * guidanceOffset is a local copy, so the increments here do not change the caller's running
     * total.
     */
    private static List<s> buildStepGuidances(List<ao> guidances, int stepNumber, int guidanceOffset) {
        List<s> result = new ArrayList<>();
        for (ao guidance : guidances) {
            result.add(new j_2().a(stepNumber).b(guidanceOffset).c(guidance.d).d(guidance.c).e(guidance.b)
                    .a(guidance.a_5).a(guidance.b()).a(guidance.e).a());
            guidanceOffset++;
        }
        return result;
    }

    private static n_2 toLatLng(y0 point) {
        return n_2.a(point.g0, point.h0);
    }

    /**
     * Bearing and speed come from E() and F() only when d() holds and both C() and D() are
     * non-null; otherwise the platform getBearing and getSpeed are used. The position comes from
     * J(). A null q() yields an empty segment list rather than null. The time argument feeds the
     * four time-dependent values.
     */
    private static o_2 toLocationSnapshot(com.google.android.libraries.navigation.internal.hb.g_2 location, long time) {
        h1 point = location.D();
        float bearing;
        float speed;
        if (location.d() && location.C() != null && point != null) {
            bearing = location.E();
            speed = location.F();
        } else {
            bearing = location.getBearing();
            speed = location.getSpeed();
        }
        n_2 position = n_2.a(location.J().g0, location.J().h0);
        bx segmentIds = location.q();
        List<Integer> segments = new ArrayList<>();
        if (segmentIds != null) {
            segments.addAll(segmentIds);
        }
        return new f_2().a(position).a(location.k()).b(location.d()).c(location.hasAccuracy())
                .a(location.getAccuracy()).d(location.hasBearing()).b(bearing).e(location.hasSpeed()).c(speed)
                .f(location.c(time)).a(location.d(time)).g(location.a(time)).b(location.b(time)).h(location.o())
                .a(segments).a(location.getProvider()).a();
    }

    /**
     * When an estimate is present, the fix is rejected if estimate.a(time) is true or if the fix
     * lacks c(). Every fix must have b() and d(). The snap distance must not exceed e(). Example:
     * a snap distance of 12 with e() of 8 is rejected.
     */
    private static boolean canAcceptFix(o_2 location, k_2 point, long time, h_2 estimate) {
        if (estimate != null) {
            if (estimate.a(time)) {
                return false;
            }
            if (!location.c()) {
                return false;
            }
        }
        if (!location.b()) {
            return false;
        }
        if (!location.d()) {
            return false;
        }
        if (point.g() > location.e()) {
            location.e();
            return false;
        }
        return true;
    }

    private com.google.android.libraries.navigation.internal.um.m_2 processLocation(o_2 location, n_2 pointLatLng,
            h_2 estimate) {
        d events = new d();
        // Stored before the arrival check, so after arrival fixes still refresh currentLocation
        // and previousStepIndex but change nothing else.
        this.currentLocation = location;
        previousStepIndex = stepIndex;
        if (arrived) {
            return events.a();
        }
        k_2 point = snapToRoute(location, this.route);
        snappedPoint = point;
        boolean jumpToEnd = false;
        boolean accepted;
        h_2 usedEstimate;
        // An accepted fix drops the estimate, so stepping and guidance use the plain snapped
        // distance. A rejected fix keeps the estimate. With no snapped point the fix is never
        // accepted and positionEstimate keeps the value set in updateLocation.
        if (point != null) {
            updateFromSnappedPoint(point);
            long time = trip.a();
            usedEstimate = estimate;
            accepted = canAcceptFix(location, point, time, estimate);
            if (accepted) {
                usedEstimate = null;
            }
            positionEstimate = usedEstimate;
        } else {
            usedEstimate = estimate;
            accepted = false;
        }
        // In strict mode the anchor stays fixed and is dropped once a fix is 50 m or more away or
        // shares no segment with it. In loose mode each fix sharing a segment with the anchor
        // becomes the new anchor, so it follows the user until a fix breaks the chain.
        o_2 anchor = anchorLocation;
        if (anchor != null) {
            if (strictAnchorCheck) {
                if (com.google.android.libraries.navigation.internal.um.k_2.a(anchor.a(), location.a()) >= 50.0
                        || !sharesSegment(location, anchor)) {
                    anchorLocation = null;
                }
            } else {
                anchorLocation = sharesSegment(location, anchor) ? location : null;
            }
        }
        // isLocationOnRoute reads currentLocation and snappedPoint, so it must run after both are
        // set above.
        onRoute = isLocationOnRoute(config.i(), getSnapRadius(location.e()));
        sawQualifiedFix |= location.c();
        boolean usable = isLocationUsable(location, trip);
        boolean nearEnd = isNearEndPoint(location, trip);
        // A precise fix, meaning config.ai(), c() and e() of at most 5, stops nearness to the end
        // point from counting as on route.
        boolean preciseFix = config.ai() && location.c() && location.e() <= 5.0F;
        n_2 origin = trip.o();
        boolean nearOrigin = origin != null && isNearPoint(trip, location, origin, closestApproachDistance);
        boolean snapConsistent = isSnapConsistent(location, pointLatLng, trip, point);
        boolean hasAnchor = anchorLocation != null;
        // Any one of five tests is enough.
        if (onRoute || nearOrigin || (nearEnd && !preciseFix) || hasAnchor || snapConsistent) {
            // A fix that meets one of the on-route tests resets the counter to 0.
            offRouteCount = 0;
        } else {
            offRouteCount++;
            if (!receivedLocation && !location.n()) {
                if (trip.i()) {
                    location.c();
                } else {
                    location.c();
                }
            }
        }
        receivedLocation = true;
        // Going off route clears the step, snapped point and guidance state. Guidance restarts at
        // index 0 on the next on-route fix, because advanceStep sees a previous step of -1 and
        // calls resetGuidanceIndex.
        if (!isOnRoute()) {
            trip.n();
            stepIndex = -1;
            snappedPoint = null;
            approachingEventSent = false;
            guidanceIndex = -1;
            return events.a();
        }
        // An unusable fix still updates the on-route state above but moves neither step nor
        // guidance.
        if (!usable) {
            return events.a();
        }
        if (!location.c() && nearEnd) {
            jumpToEnd = true;
        }
        snappedToEnd = jumpToEnd;
        // Jumps straight to the route-end distance at the last vertex, with no estimate and zero
        // speed, so every remaining step and guidance can be passed at once.
        if (jumpToEnd) {
            ab currentRoute = this.route;
            int lastPoint = currentRoute.i.a.length / 2 - 1;
            double routeEnd = currentRoute.x[lastPoint];
            advanceStep(null, routeEnd);
            updateGuidance(events, location, routeEnd, null, 0.0);
        } else if (onRoute && (usedEstimate != null || accepted)) {
            advanceStep(usedEstimate, distanceAlongRoute);
            updateGuidance(events, location, distanceAlongRoute, usedEstimate, location.i());
            updateEventRemainingDistance();
        }
        return events.a();
    }

    /**
     * Only the first segment of location is looked up in other's list. Example: [7,9] against
     * [3,7] matches, but [9,7] against [3,7] does not. An empty first list never matches.
     */
    private static boolean sharesSegment(o_2 location, o_2 other) {
        List<Integer> segments = location.o();
        List<Integer> otherSegments = other.o();
        if (segments.isEmpty()) {
            return false;
        }
        int firstSegment = segments.get(0);
        for (int index = 0; index < otherSegments.size(); index++) {
            if (firstSegment == otherSegments.get(index).intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * In walking mode the test is e() below 700 instead of b().
     */
    private static boolean isLocationUsable(o_2 location, u currentTrip) {
        if (!com.google.android.libraries.navigation.internal.aec.ab.WALK.equals(currentTrip.b())) {
            return location.b();
        }
        return location.e() < 700.0F;
    }

    /**
     * The threshold is the given distance plus e(), widened by the mode radius unless trip.g() and
     * c() both hold. Example: 40 + 10, plus 30 for mode ordinal 1, gives 80.
     */
    private static boolean isNearPoint(u currentTrip, o_2 location, n_2 point, double distance) {
        double threshold = distance + location.e();
        double adjustedThreshold = !(currentTrip.g() && location.c())
                ? threshold + getSearchRadiusForMode(currentTrip.b())
                : threshold;
        return com.google.android.libraries.navigation.internal.um.k_2.a(location.a(), point) < adjustedThreshold;
    }

    /**
     * Ordinal 1 gives 30, ordinal 2 gives 10, and every other ordinal gives 100.
     */
    private static int getSearchRadiusForMode(com.google.android.libraries.navigation.internal.aec.ab travelMode) {
        int ordinal = travelMode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return 100;
            }
            return 10;
        }
        return 30;
    }

    /**
     * Applies only when trip.g() holds and the fix lacks c(). Within that, the snap is consistent
     * with no snapped point, with a snap distance within the snap radius, or with no comparison
     * point. Otherwise the snap may exceed the distance to pointLatLng by at most 50. Example:
     * snap 120 against a point 80 away gives 40, which is consistent.
     */
    private static boolean isSnapConsistent(o_2 location, n_2 pointLatLng, u currentTrip, k_2 point) {
        if (!(currentTrip.g() && !location.c())) {
            return false;
        }
        if (point == null) {
            return true;
        }
        double snapDistance = point.g();
        if (snapDistance <= getSnapRadius(location.e())) {
            return true;
        }
        if (pointLatLng == null) {
            return true;
        }
        return snapDistance - com.google.android.libraries.navigation.internal.um.k_2.a(location.a(), pointLatLng) <= 50.0;
    }

    /**
     * Without an estimate the step only moves forward, passing each step whose trigger distance
     * the position exceeds, and never beyond the last step. With an estimate the step comes from
     * estimateStepIndex. Guidance restarts unless the step stayed the same or moved by exactly one
     * from a valid step. Example: 2 to 3 keeps the index, while 2 to 4 and -1 to 0 reset it.
     */
    private void advanceStep(h_2 estimate, double distance) {
        if (estimate == null) {
            if (stepIndex < 0) {
                stepIndex = 0;
            }
            while (stepIndex < trip.e().size() - 1) {
                double nextStepDistance = getStepTriggerDistance(stepIndex);
                boolean advance = distance > nextStepDistance;
                b.b.a("currently %fm along route, next step at: %fm, %sadvancing current step.", Double.valueOf(distance),
                        Double.valueOf(nextStepDistance), advance ? "" : "not ");
                if (!advance) {
                    break;
                }
                stepIndex++;
            }
        } else {
            stepIndex = estimateStepIndex(estimate);
        }
        int current = stepIndex;
        int previous = previousStepIndex;
        if (current != previous && (previous == -1 || current != previous + 1)) {
            resetGuidanceIndex();
        }
    }

    /**
     * The distance is route.x at the snapped segment's start vertex plus the distance from that
     * vertex to the snapped point. Example: 850 plus 12 gives 862.
     */
    private void updateFromSnappedPoint(k_2 point) {
        ab currentRoute = this.route;
        int segment = point.j0;
        double segmentStart = currentRoute.x[segment];
        h1 segmentStartPoint = currentRoute.i.l(segment);
        distanceAlongRoute = segmentStart + segmentStartPoint.X(point.g0);
        segmentStartPoint.B0();
        trip.j();
        this.estimateAtPosition = this.route.i(distanceAlongRoute);
        alternateEstimateAtPosition = this.route.j(distanceAlongRoute);
        closestApproachDistance = Math.min(closestApproachDistance, point.g());
    }

    /**
     * The snap radius is scaled by the point's j0(). If location.j() is set, the route point
     * returned by route.e for k() is used when it lies inside the radius. Otherwise the candidates
     * within the radius are used, minus any whose segment index is past the last segment. When f()
     * holds, the first candidate whose c.c with g() is below 120 is preferred, else the first
     * candidate. If no candidate remains, route.b is asked with a radius of scale × 10000.
     */
    private static k_2 snapToRoute(o_2 location, ab currentRoute) {
        h1 point = h1.h(location.a().a(), location.a().b());
        double scale = point.j0();
        double radius = getSnapRadius(location.e()) * scale;
        if (location.j()) {
            k_2 knownPoint = currentRoute.e(location.k());
            if (knownPoint != null) {
                double distance = knownPoint.g0.K(point);
                if (distance < radius) {
                    return knownPoint.i(distance);
                }
            }
        }
        List<k_2> candidates = currentRoute.a(point, radius, true);
        int lastSegment = currentRoute.m().a.length / 2 - 2;
        List<k_2> filtered = new ArrayList<>(candidates.size());
        for (k_2 candidate : candidates) {
            if (candidate.j0 <= lastSegment) {
                filtered.add(candidate);
            }
        }
        k_2 result = null;
        if (location.f()) {
            for (k_2 candidate : filtered) {
                if (c.c((float) candidate.h0, location.g()) < 120.0F) {
                    result = candidate;
                    break;
                }
            }
        }
        if (result == null && !filtered.isEmpty()) {
            result = filtered.get(0);
        }
        if (result != null) {
            return result;
        }
        return currentRoute.b(point, scale * 10000.0);
    }

    /**
     * At least 50, otherwise twice the accuracy. Example: accuracy 10 gives 50, and 40 gives 80.
     */
    private static double getSnapRadius(float accuracy) {
        return Math.max(50.0, accuracy * 2.0F);
    }

    /**
     * Without an estimate, the index advances past every guidance whose threshold is at or below
     * the distance, but only from a valid index, so -1 stays put. With an estimate it advances
     * only when estimate.a(trip.a()) holds. Reaching the end of a non-empty list sets arrived.
     */
    private void updateGuidance(p events, o_2 location, double distance, h_2 estimate, double speed) {
        if (!running) {
            return;
        }
        int previousGuidanceIndex = this.guidanceIndex;
        if (estimate == null) {
            List guidances = trip.f();
            int current = this.guidanceIndex;
            if (current >= 0 && current < guidances.size()) {
                while (this.guidanceIndex < guidances.size()
                        && !(getStepThreshold((s) guidances.get(this.guidanceIndex), speed) > distance)) {
                    this.guidanceIndex++;
                }
            }
        } else if (!estimate.a(trip.a())) {
            trip.a();
        } else {
            // The loop ends because isGuidancePassed returns false once the index leaves the list.
            while (isGuidancePassed(this.guidanceIndex, estimate, speed)) {
                this.guidanceIndex++;
            }
        }
        emitGuidanceEvent(events, previousGuidanceIndex, distance, estimate);
        emitApproachingEvent(events, location, distance, estimate);
        if (this.guidanceIndex >= trip.f().size() && !trip.f().isEmpty()) {
            arrived = true;
            stepIndex = fh.d(trip.f()).a();
        }
    }

    /**
     * Runs only when the index moved forward. Only the last guidance passed in this update is
     * considered, and only if the distance has not gone beyond its end distance, so guidances
     * skipped by a large jump stay silent. The remaining distance is measured from the step
     * reached after skipping up to three linked steps.
     */
    private void emitGuidanceEvent(p events, int previousGuidanceIndex, double distance, h_2 estimate) {
        int current = this.guidanceIndex;
        if (current <= previousGuidanceIndex) {
            return;
        }
        if (current > 0 && current <= trip.f().size()) {
            trip.f().size();
            approachingEventSent = false;
            s passedGuidance = (s) trip.f().get(this.guidanceIndex - 1);
            getStepEndDistance(passedGuidance);
            if (distance <= getStepEndDistance(passedGuidance)) {
                com.google.android.libraries.navigation.internal.um.q step = (com.google.android.libraries.navigation.internal.um.q) trip
                        .e().get(passedGuidance.a());
                int distanceToStep = (int) getStepTriggerDistance(passedGuidance.a()) - (int) distanceAlongRoute;
                int linkedStep = skipLinkedSteps(passedGuidance.a(), 3);
                int remainingDistance = trip.j() - (int) getStepTriggerDistance(linkedStep);
                events.a(new com.google.android.libraries.navigation.internal.ul.a(stepGuidances.get(passedGuidance.b()),
                        distanceToStep, step.e(), remainingDistance, estimate, trip.a()));
            }
        }
    }

    /**
     * A step is linked to the next when any of its guidances has h() and the next step has i().
     * Example: starting at 2 with 2→3 linked and 3→4 not, the result is 3. The walk stops at the
     * last step or after maxSkips skips.
     */
    private final int skipLinkedSteps(int stepNumber, int maxSkips) {
        while (true) {
            dy<com.google.android.libraries.navigation.internal.um.q> steps = trip.e();
            if (maxSkips <= 0 || stepNumber >= steps.size() - 1) {
                return stepNumber;
            }
            dy<s> guidances = steps.get(stepNumber).h();
            boolean linked = false;
            for (s guidance : guidances) {
                if (guidance.h() && steps.get(stepNumber + 1).i()) {
                    linked = true;
                    break;
                }
            }
            if (!linked) {
                return stepNumber;
            }
            maxSkips--;
            stepNumber++;
        }
    }

    /**
     * Needs location.h() and a valid next guidance. The event fires once the time to reach it is 5
     * s or less. distanceLeft is the trigger distance minus the position predicted after that
     * time. Example: trigger 1000, position 900, speed 15 and threshold 950 give 3.3 s, and 1000 −
     * (900 + 50) = 50 is posted. Index 0 always has a time of 0.
     */
    private void emitApproachingEvent(p events, o_2 location, double distance, h_2 estimate) {
        if (approachingEventSent) {
            return;
        }
        if (location != null && location.h()) {
            double speed = location.i();
            int current = this.guidanceIndex;
            if (current >= 0 && current < trip.f().size()) {
                s nextGuidance = (s) trip.f().get(this.guidanceIndex);
                double timeToStep = getTimeToStep(this.guidanceIndex, distance, speed);
                if (timeToStep <= 5.0) {
                    double distanceLeft = getStepTriggerDistance(nextGuidance.a()) - (distance + speed * timeToStep);
                    if (distanceLeft > 0.0) {
                        h_2 predictedEstimate = estimate != null ? estimate.a(timeToStep) : null;
                        events.a(new com.google.android.libraries.navigation.internal.ul.b(
                                stepGuidances.get(nextGuidance.b()), (int) distanceLeft, predictedEstimate, trip.a()));
                        approachingEventSent = true;
                    }
                }
            }
        }
    }

    /**
     * Keeps the step when estimate.a fails. Otherwise the step is clamped into a window running
     * from the first step not confidently passed to the last step not confidently ahead. A step of
     * -1 jumps to the window start.
     */
    private int estimateStepIndex(h_2 estimate) {
        if (!estimate.a(trip.a())) {
            trip.a();
            return stepIndex;
        }
        List steps = trip.e();
        int firstCandidate = 0;
        while (firstCandidate < steps.size() - 1
                && isPastStep((com.google.android.libraries.navigation.internal.um.q) steps.get(firstCandidate), estimate)) {
            firstCandidate++;
        }
        int lastCandidate = steps.size() - 1;
        while (lastCandidate > 0
                && isBeforeStep((com.google.android.libraries.navigation.internal.um.q) steps.get(lastCandidate), estimate)) {
            lastCandidate--;
        }
        int current = stepIndex;
        if (current == -1) {
            return firstCandidate;
        }
        if (current < firstCandidate) {
            return firstCandidate;
        }
        if (current > lastCandidate) {
            return lastCandidate;
        }
        return current;
    }

    /**
     * The 0.98 probability from estimate.c at the step's trigger distance marks the step as
     * passed.
     */
    private boolean isPastStep(com.google.android.libraries.navigation.internal.um.q step, h_2 estimate) {
        double triggerDistance = getStepTriggerDistance(step.a());
        double probability = estimate.c(trip.a(), triggerDistance);
        trip.a();
        step.b();
        return probability >= 0.98;
    }

    private final double getStepStartDistance(com.google.android.libraries.navigation.internal.um.q step) {
        if (step.a() == 0) {
            return 0.0;
        }
        return getStepTriggerDistance(step.a() - 1);
    }

    /**
     * The base is route.x at the step's end point index b(). The trigger offset is added only when
     * that index is 0. For transit, a non-last step that departs gets +20 and one followed by a
     * departure gets −20, replacing any other offset. Example: 500 followed by a departure gives
     * 480.
     */
    private final double getStepTriggerDistance(int stepNumber) {
        List steps = trip.e();
        com.google.android.libraries.navigation.internal.um.q step = (com.google.android.libraries.navigation.internal.um.q) steps
                .get(stepNumber);
        double offset = step.b() == 0 ? getStepTriggerOffset(step) : 0.0;
        if (trip.b() == com.google.android.libraries.navigation.internal.aec.ab.TRANSIT && step.a() < steps.size() - 1) {
            com.google.android.libraries.navigation.internal.um.q nextStep = (com.google.android.libraries.navigation.internal.um.q) steps
                    .get(step.a() + 1);
            if (step.g() == com.google.android.libraries.navigation.internal.abn.b.DEPART) {
                offset = 20.0;
            } else if (nextStep.g() == com.google.android.libraries.navigation.internal.abn.b.DEPART) {
                offset = -20.0;
            }
        }
        ab currentRoute = this.route;
        int endPoint = step.b();
        return currentRoute.x[endPoint] + offset;
    }

    /**
     * Index 0 may advance even off route; later indices need onRoute or snappedToEnd. Out-of-range
     * indices return false, which ends the caller's loop.
     */
    private boolean isGuidancePassed(int index, h_2 estimate, double speed) {
        if (index != 0 && !onRoute && !snappedToEnd) {
            return false;
        }
        if (index >= 0 && index < trip.f().size()) {
            double threshold = getStepThreshold((s) trip.f().get(index), speed);
            return estimate.c(trip.a(), threshold) >= 0.98;
        }
        trip.f().size();
        return false;
    }

    /**
     * Index 0 gives 0, as does a position already past the threshold. Otherwise the time is the
     * remaining distance divided by speed. Example: threshold 950, position 800 and speed 10 give
     * 15 s. Zero speed, off route or a bad index gives MAX_VALUE.
     */
    private final double getTimeToStep(int index, double distance, double speed) {
        if (index == 0) {
            return 0.0;
        }
        if (onRoute && index >= 0 && index < trip.f().size()) {
            double distanceLeft = getStepThreshold((s) trip.f().get(index), speed) - distance;
            if (distanceLeft <= 0.0) {
                return 0.0;
            }
            if (speed > 0.0) {
                return distanceLeft / speed;
            }
        }
        return Double.MAX_VALUE;
    }

    /**
     * The lead is the larger of speed × d() and c(). Example: end 1000, speed 20 and d() of 8 give
     * 160, which against a c() of 100 yields 840.
     */
    private final double getStepThreshold(s guidance, double speed) {
        double endDistance = getStepEndDistance(guidance);
        double minimumLead = guidance.c();
        return endDistance - Math.max(speed * guidance.d(), minimumLead);
    }

    private final double getStepEndDistance(s guidance) {
        return getStepTriggerDistance(guidance.a()) + guidance.e();
    }

    private static k_2 toSnappedPoint(com.google.android.libraries.navigation.internal.acw.c location) {
        com.google.android.libraries.navigation.internal.afj.a position = location.b == null
                ? com.google.android.libraries.navigation.internal.afj.a.c
                : location.b;
        return new k_2(h1.h(position.a_6, position.b), (location.a & 2) != 0 ? location.c_3 : 0.0, location.d,
                location.e);
    }

    /**
     * route.j divided by the point's j0(), plus 2.
     */
    private static double getLookAheadDistance(ab currentRoute, h1 point) {
        return currentRoute.j / point.j0() + 2.0;
    }

    /**
     * A null location is never on route. When l() holds, the fix is on route if m() reaches the
     * threshold, or if the snapped point is within the look-ahead distance and the fix is not
     * flagged as near the snapped point. That flag needs config.af(), c() and a distance under
     * radius. Otherwise only a snap distance at or below radius counts; for example, 30 with a
     * radius of 50 is on route.
     */
    public boolean isLocationOnRoute(double threshold, double radius) {
        RouteGuiderJni jni = routeGuiderJni;
        if (jni != null) {
            jni.d(radius);
            throw null;
        }
        o_2 location = this.currentLocation;
        if (location == null) {
            return false;
        }
        k_2 point = snappedPoint;
        if (location.l()) {
            boolean exceedsThreshold = this.currentLocation.m() >= threshold;
            this.currentLocation.m();
            boolean nearSnappedPoint;
            boolean withinLookAhead;
            if (point != null) {
                nearSnappedPoint = config.af() && this.currentLocation.c()
                        && com.google.android.libraries.navigation.internal.um.k_2.a(this.currentLocation.a(),
                                n_2.a(point.g0.y0().g0, point.g0.y0().h0)) < radius;
                withinLookAhead = point.g() <= getLookAheadDistance(route, point.g0);
                if (withinLookAhead && !nearSnappedPoint && !exceedsThreshold && !this.currentLocation.n()) {
                    int segment = point.j0;
                    if (segment > 0 && segment < route.i.a.length / 2 - 1) {
                        this.currentLocation.m();
                        com.google.android.libraries.navigation.internal.um.k_2.a(this.currentLocation.a(),
                                n_2.a(h1.b(point.g0.h0), h1.A(point.g0.g0)));
                    }
                }
            } else {
                nearSnappedPoint = false;
                withinLookAhead = false;
            }
            return exceedsThreshold || withinLookAhead && !nearSnappedPoint;
        }
        return point != null && point.g() <= radius;
    }

    /**
     * A step with no last guidance counts as passed. Otherwise the index must exceed that
     * guidance's f. Example: with f of 4, an index of 5 is passed and 4 is not.
     */
    private static boolean hasPassedLastGuidance(am step, int guidanceIndex) {
        ao lastGuidance = step.b();
        if (lastGuidance == null) {
            return true;
        }
        return guidanceIndex > lastGuidance.f;
    }

    /**
     * The two event slots are checked and posted independently, so either may be absent.
     */
    private final void postEvents(com.google.android.libraries.navigation.internal.um.m_2 events) {
        if (events.a() != null) {
            eventBus.a(events.a());
        }
        if (events.b() != null) {
            eventBus.a(events.b());
        }
    }

    private final com.google.android.libraries.navigation.internal.um.m_2 buildGuidanceEvents(
            com.google.android.libraries.navigation.internal.acw.b eventList) {
        d events = new d();
        for (com.google.android.libraries.navigation.internal.acw.b.d event : eventList.a_6) {
            if (com.google.android.libraries.navigation.internal.acw.b.d.b_2.a(event.b_4)
                    == com.google.android.libraries.navigation.internal.acw.b.d.b_2.GUIDANCE_EVENT) {
                com.google.android.libraries.navigation.internal.acw.b.c guidanceEvent;
                if (event.b_4 == 1) {
                    guidanceEvent = (com.google.android.libraries.navigation.internal.acw.b.c) event.c;
                } else {
                    guidanceEvent = com.google.android.libraries.navigation.internal.acw.b.c.g;
                }
                events.a(new com.google.android.libraries.navigation.internal.ul.a(stepGuidances.get(guidanceEvent.b_4),
                        guidanceEvent.c_3, guidanceEvent.d, guidanceEvent.e, null, guidanceEvent.f));
                continue;
            }
            if (com.google.android.libraries.navigation.internal.acw.b.d.b_2.a(event.b_4)
                    == com.google.android.libraries.navigation.internal.acw.b.d.b_2.APPROACHING_GUIDANCE_EVENT) {
                com.google.android.libraries.navigation.internal.acw.b.a approachingEvent;
                if (event.b_4 == 2) {
                    approachingEvent = (com.google.android.libraries.navigation.internal.acw.b.a) event.c;
                } else {
                    approachingEvent = com.google.android.libraries.navigation.internal.acw.b.a.e;
                }
                events.a(new com.google.android.libraries.navigation.internal.ul.b(
                        stepGuidances.get(approachingEvent.b_4), approachingEvent.c, null, approachingEvent.d));
            }
        }
        return events.a();
    }

    private final com.google.android.libraries.navigation.internal.un.a buildGuidanceStateFromProto(
            com.google.android.libraries.navigation.internal.acw.d navigationState) {
        com.google.android.libraries.navigation.internal.un.a.a_2 builder = new com.google.android.libraries.navigation.internal.un.a.a_2();
        ab currentRoute = builder.a = route;
        builder.m = navigationState.f;
        builder.n = navigationState.e;
        builder.l = navigationState.i;
        builder.e = navigationState.b;
        builder.d = navigationState.d_4;
        int currentStepIndex = navigationState.c;
        if (currentStepIndex >= 0) {
            builder.b = currentRoute.h[currentStepIndex];
            builder.c = hasPassedLastGuidance(builder.b, guidanceIndex);
            builder.f = navigationState.g;
            builder.h = navigationState.h;
            builder.i = navigationState.j;
            builder.g = navigationState.k;
            com.google.android.libraries.navigation.internal.acw.a firstEstimate = navigationState.l;
            if (firstEstimate == null) {
                firstEstimate = com.google.android.libraries.navigation.internal.acw.a.d;
            }
            l_2.a firstBuilder = l_2.a(firstEstimate.b);
            double firstValue = firstEstimate.c;
            if (firstValue >= 0.0) {
                firstBuilder.b_4 = ah.b(Double.valueOf(firstValue));
            }
            builder.j = firstBuilder.a();
            com.google.android.libraries.navigation.internal.acw.a secondEstimate = navigationState.m;
            if (secondEstimate == null) {
                secondEstimate = com.google.android.libraries.navigation.internal.acw.a.d;
            }
            l_2.a secondBuilder = l_2.a(secondEstimate.b);
            if (secondEstimate.c >= 0.0) {
                secondBuilder.b_4 = ah.b(Double.valueOf(secondEstimate.c));
            }
            builder.k = secondBuilder.a();
        }
        h_2 estimate = positionEstimate;
        if (estimate != null) {
            builder.o = estimate;
        }
        return builder.a();
    }
}
