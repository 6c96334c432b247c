package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.routing2.bs;
import com.google.android.libraries.navigation.internal.indoormodel.c;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.activity.e_2;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.fh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 Snaps locations to indoor floor plans when the user is indoors.
 */
public class IndoorNavigationFilter implements com.google.android.libraries.navigation.internal.dy.k_2 {
    static {
        com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/apps/gmm/location/navigation/ao");
    }

    /**
     * lastLocationFix expires after 30 s and signal readings after 1 min. The speed hysteresis
     * lasts 30 s, lastIndoorFix expires after 2 min, and floor votes cover 10 s.
     */
    private static final long FLOOR_MATCH_WINDOW_MS = TimeUnit.SECONDS.toMillis(30);
    private static final long SIGNAL_WINDOW_MS = TimeUnit.MINUTES.toMillis(1);
    private static final long STATIONARY_SPEED_WINDOW_MS = TimeUnit.SECONDS.toMillis(30);
    private static final long STALE_FIX_MS = TimeUnit.MINUTES.toMillis(2);
    private static final long FLOOR_VOTE_WINDOW_MS = TimeUnit.SECONDS.toMillis(10);

    public final NavigationOverlayController indoorFilter;
    public final List<g_2> inputLocations = new ArrayList<>();
    public final List<g_2> outputLocations = new ArrayList<>();
    public final List<g_2> bufferedRawLocations = new ArrayList<>();
    public final List<g_2> bufferedSnappedLocations = new ArrayList<>();
    private final List<g_2> passThroughRawLocations = new ArrayList<>();
    private final List<g_2> passThroughSnappedLocations = new ArrayList<>();
    private final com.google.android.libraries.navigation.internal.dy.e_2 activityProvider;
    public final com.google.android.libraries.navigation.internal.tj.a clock;
    private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
    private final IndoorStateListener floorPlanListener = new IndoorStateListener();
    private final SignalListener signalListener = new SignalListener();
    private final LocationListener2 locationListener = new LocationListener2();
    private final FloorPlanListener indoorStateListener = new FloorPlanListener();
    private final int minIndoorLevel;
    private boolean useStaircaseSnap = false;
    private boolean useLevelSource = false;
    private boolean passThroughSnap = false;
    private boolean indoorEnabled = false;
    public boolean hasLocation = false;
    public boolean indoorState = false;
    private long lastSpeedTimeMs = 0;
    private g_2 lastIndoorFix = null;
    public g_2 lastLocationFix = null;
    public Collection<c> floorPlanCandidates = null;
    private c currentFloor = null;
    private List<ag<c, Long>> floorHistory = new ArrayList<>();
    private Long floorChangeStartMs = null;
    /**
     * This default is used when the config threshold is 0. Readings at or below it count as
     * indoor.
     */
    public float indoorSignalThreshold = 25.0f;
    /**
     * Stays at -1 until the first signal arrives.
     */
    public float lastSignalAccuracy = -1.0f;
    public List<ag<e_2, Long>> signalHistory = new ArrayList<>();
    private boolean accuracyLogging = false;

    /**
     Moves a location part of the way from the previous fix towards the new one, in proportion to the elapsed time over {@code maxDeltaMs}.

     @param previousFix the earlier fix, or {@code null}
     @param newFix      the later fix
     @param maxDeltaMs  maximum time gap between fixes in milliseconds; beyond this window, or for a negative gap, the new fix is returned unchanged
     @return an interpolated location, or {@code newFix} if no interpolation is possible
     */
    private static g_2 interpolate(g_2 previousFix, g_2 newFix, long maxDeltaMs) {
        if (previousFix == null) {
            return newFix;
        }

        long dt = newFix.h - previousFix.h;
        if (dt < 0 || dt > maxDeltaMs) {
            return newFix;
        }

        // The fraction is dt / maxDeltaMs. With a 30000 window and a dt of 15000, the result sits
        // halfway between the two fixes. A dt equal to the window lands on newFix.
        double lat = (previousFix.getLatitude() + (newFix.getLatitude() - previousFix.getLatitude()) * dt / (double) maxDeltaMs);
        double lng = (previousFix.getLongitude() + (newFix.getLongitude() - previousFix.getLongitude()) * dt / (double) maxDeltaMs);

        return new g_2.c().a((Location) newFix).a(lat, lng).g();
    }

    public IndoorNavigationFilter(com.google.android.libraries.navigation.internal.ne.e_2 config, com.google.android.libraries.navigation.internal.mo.g_2 eventBus, com.google.android.libraries.navigation.internal.qj.c log, com.google.android.libraries.navigation.internal.dy.e_2 activityProvider, com.google.android.libraries.navigation.internal.tj.a clock) {
        this.eventBus = eventBus;
        this.activityProvider = activityProvider;
        this.clock = clock;

        this.accuracyLogging = config.ac().b;

        bs.c indoorConfig = config.A().e;
        // A missing indoor config falls back to bs.c.i, so the reads below never see null.
        if (indoorConfig == null) {
            indoorConfig = bs.c.i;
        }
        this.indoorEnabled = indoorConfig.b;
        this.useStaircaseSnap = indoorConfig.d;
        this.useLevelSource = false;
        bs.c levelConfig = config.A().e;
        this.minIndoorLevel = (levelConfig == null ? bs.c.i : levelConfig).h;
        this.passThroughSnap = indoorConfig.e;

        float threshold = indoorConfig.c_3;
        // Zero is treated as unset and keeps the default of 25.
        if (threshold != 0.0f) {
            this.indoorSignalThreshold = threshold;
        }

        NavigationEventSubscriber.register(eventBus, this.floorPlanListener);
        StateEventSubscriber.register(eventBus, this.signalListener);
        PointEventSubscriber.register(eventBus, this.locationListener);
        LocationSubscriber.registerSubscriber(eventBus, this.indoorStateListener);

        this.indoorFilter = new NavigationOverlayController(log);
    }

    /**
     Event bus subscriber that tracks the reported indoor state.
     */
    class FloorPlanListener {
        public void onEvent(com.google.android.libraries.navigation.internal.ac.b event) {
            throw new NoSuchMethodError();
        }

        public final void onIndoorStateChanged(com.google.android.libraries.navigation.internal.hs.d state) {
            IndoorNavigationFilter.this.indoorState = state.a;
            IndoorNavigationFilter.this.indoorFilter.setEnabled(IndoorNavigationFilter.this.indoorState);
        }
    }

    /**
     Clears the buffered raw/snapped location pairs.
     */
    private void clearOutput() {
        this.bufferedRawLocations.clear();
        this.bufferedSnappedLocations.clear();
    }

    /**
     Appends a raw/snapped location pair to the pass-through buffers.
     */
    private void recordPassThrough(g_2 raw, g_2 snapped) {
        this.passThroughRawLocations.add(raw);
        this.passThroughSnappedLocations.add(snapped);
    }

    /**
     Clears the pass-through buffers.
     */
    private void clearPassThrough() {
        this.passThroughRawLocations.clear();
        this.passThroughSnappedLocations.clear();
    }

    /**
     Returns {@code true} while the location reports a speed above 4 m/s, or did so within {@link #STATIONARY_SPEED_WINDOW_MS}.
     */
    private final boolean isStationary(g_2 newLocation) {
        // A fix without speed never counts and leaves lastSpeedTimeMs as it is.
        if (!newLocation.hasSpeed()) {
            return false;
        }

        // Moving if speed is above threshold (suggesting movement).
        if (newLocation.getSpeed() > 4.0) {
            lastSpeedTimeMs = newLocation.h;
            return true;
        }

        // Moving if speed was recently above threshold (flicker hysteresis).
        return newLocation.h - lastSpeedTimeMs < STATIONARY_SPEED_WINDOW_MS;
    }

    /**
     Clears fixes older than their respective windows and resets floor state when both fixes have expired.

     @param newLocation the incoming location, used as the time reference for expiry checks
     */
    private void expireStaleFixes(final g_2 newLocation) {
        // lastLocationFix expires after 30 s and lastIndoorFix after 2 min. Floor state is reset
        // only once both are gone, so either one alone keeps the current floor.
        if (this.lastLocationFix != null && newLocation.h - this.lastLocationFix.h >= IndoorNavigationFilter.FLOOR_MATCH_WINDOW_MS) {
            this.lastLocationFix = null;
        }

        if (this.lastIndoorFix != null && newLocation.h - this.lastIndoorFix.h >= IndoorNavigationFilter.STALE_FIX_MS) {
            this.lastIndoorFix = null;
        }

        if (this.lastIndoorFix == null && this.lastLocationFix == null) {
            this.resetFloorState();
        }
    }

    /**
     Appends a raw location and its snapped position to the output buffers.

     @param raw     the original fix
     @param snapped the location after snapping (or the raw fix when passed through)
     */
    private void recordOutput(g_2 raw, g_2 snapped) {
        this.bufferedRawLocations.add(raw);
        this.bufferedSnappedLocations.add(snapped);
    }

    /**
     Snaps the location to the current floor plan while a location fix and indoor state are present and the feature is enabled.

     @param newLocation the raw fix to potentially snap
     @return the snapped location, or the original if snapping decided not to alter it
     */
    @Override
    public g_2 a(g_2 newLocation) {
        if (newLocation == null) {
            return null;
        }
        // The fix accuracy is shown as the overlay stroke width.
        if (this.accuracyLogging) {
            double accuracy = newLocation.getAccuracy();
            this.indoorFilter.setStrokeWidth((float) accuracy);
        }

        double latitude = newLocation.getLatitude();
        double longitude = newLocation.getLongitude();

        // Snapping runs only when all three flags hold. Otherwise the fix passes through unchanged
        // and is not added to inputLocations or outputLocations.
        if (this.hasLocation && this.indoorState && this.indoorEnabled) {
            // Fixes above 4 m/s, or within 30 s of one, skip snapping and are not added to the
            // input/output lists.
            if (isStationary(newLocation)) {
                return newLocation;
            }
            g_2 snapped = this.snapToFloor(newLocation);
            this.inputLocations.add(newLocation);
            this.outputLocations.add(snapped);

            snapped.getLatitude();
            snapped.getLongitude();
            return snapped;
        }

        return newLocation;
    }

    /**
     Attempts to snap a location to the current floor plan.

     @return the snapped location, or {@code newLocation} unchanged when no snapping applies
     */
    g_2 snapToFloor(g_2 newLocation) {
        // Leaving indoors ends both traces. The current fix is appended as a final unsnapped pair
        // so each line ends at it, then the buffers go to indoorFilter and are cleared. Empty
        // buffers are not sent.
        if (!this.isIndoor(newLocation)) {
            this.resetFloorState();
            if (!this.bufferedRawLocations.isEmpty()) {
                this.recordOutput(newLocation, newLocation);
                this.indoorFilter.updatePrimaryLines(this.bufferedRawLocations, this.bufferedSnappedLocations);
                this.clearOutput();
            }
            if (!this.passThroughRawLocations.isEmpty()) {
                this.recordPassThrough(newLocation, newLocation);
                this.indoorFilter.updateSecondaryLines(this.passThroughRawLocations, this.passThroughSnappedLocations);
                this.clearPassThrough();
            }
            return newLocation;
        }

        // Runs first so a stale lastLocationFix or lastIndoorFix is not used below.
        expireStaleFixes(newLocation);
        if (newLocation != null && this.floorPlanCandidates != null) {
            c containingPlan;
            // The floor containing lastLocationFix takes priority over the floor containing the
            // new fix.
            if (this.lastLocationFix != null && (containingPlan = findContainingFloor(this.lastLocationFix, this.floorPlanCandidates)) != null) {
                // Moving to a different floor discards the previous floor's history and any
                // pending change, so old votes do not count.
                if (this.currentFloor != containingPlan) {
                    this.resetFloorState();
                    this.currentFloor = containingPlan;
                }
                this.floorHistory.add(ag.a(containingPlan, newLocation.h));

                boolean inside = isInsideFloor(newLocation, containingPlan);
                if (inside) {
                    this.lastIndoorFix = newLocation;
                    // With passThroughSnap the fix is recorded and returned unsnapped.
                    if (this.passThroughSnap) {
                        this.recordOutput(newLocation, newLocation);
                        this.recordPassThrough(newLocation, newLocation);
                        return newLocation;
                    }
                    // lastLocationFix is under 30 s old here, so interpolate's window check fails
                    // only on a negative gap.
                    g_2 snapped = interpolate(this.lastLocationFix, newLocation, IndoorNavigationFilter.FLOOR_MATCH_WINDOW_MS);
                    this.recordOutput(newLocation, snapped);
                    this.recordPassThrough(newLocation, snapped);
                    return snapped;
                }

                // Escaping the floor: project to the floor boundary.
                g_2 snapped = this.projectToFloor(newLocation);
                this.recordOutput(newLocation, snapped);
                this.recordPassThrough(newLocation, snapped);
                return snapped;
            }

            // Otherwise look up the floor that contains the new location.
            c containingPlan2 = findContainingFloor(newLocation, this.floorPlanCandidates);
            // Null results are also added to floorHistory. They count toward shouldSwitchFloor's
            // total but never match a candidate.
            this.floorHistory.add(ag.a(containingPlan2, newLocation.h));
            // With no floor and no recent indoor fix, the fix passes through and any pending
            // pass-through trace is flushed ending at it.
            if (containingPlan2 == null && this.lastIndoorFix == null) {
                this.recordOutput(newLocation, newLocation);
                if (!this.passThroughRawLocations.isEmpty()) {
                    this.recordPassThrough(newLocation, newLocation);
                    this.indoorFilter.updateSecondaryLines(this.passThroughRawLocations, this.passThroughSnappedLocations);
                    this.clearPassThrough();
                }
                return newLocation;
            }
            if (containingPlan2 != null) {
                // A floor change is weighed only when a floor is already set and an indoor fix is
                // still recent. Otherwise the new floor is taken at once below.
                if (containingPlan2 != this.currentFloor && this.currentFloor != null && this.lastIndoorFix != null) {
                    // Marks the first disagreeing fix. A fix agreeing with the current floor clears
                    // it, so the 10 s limit counts from here.
                    if (this.floorChangeStartMs == null) {
                        this.floorChangeStartMs = newLocation.h;
                    }
                    g_2 snapped;
                    if (this.shouldSwitchFloor(containingPlan2, newLocation.h)) {
                        this.resetFloorState();
                        this.lastIndoorFix = newLocation;
                        this.currentFloor = containingPlan2;
                        snapped = newLocation;
                    } else {
                        // Until the switch is confirmed, the fix is held inside the current floor.
                        snapped = this.projectToFloor(newLocation);
                    }
                    this.recordOutput(newLocation, snapped);
                    this.recordPassThrough(newLocation, snapped);
                    return snapped;
                }
                this.lastIndoorFix = newLocation;
                this.currentFloor = containingPlan2;
                this.floorChangeStartMs = null;
                this.recordOutput(newLocation, newLocation);
                this.recordPassThrough(newLocation, newLocation);
                return newLocation;
            }
            // The fix is outside every floor but an indoor fix is recent, so it is held at the
            // current floor's boundary.
            g_2 snapped = this.projectToFloor(newLocation);
            this.recordOutput(newLocation, snapped);
            this.recordPassThrough(newLocation, snapped);
            return snapped;
        }
        // No floor plans are known yet, so the fix passes through and the pass-through trace is
        // flushed.
        this.recordOutput(newLocation, newLocation);
        if (!this.passThroughRawLocations.isEmpty()) {
            this.recordPassThrough(newLocation, newLocation);
            this.indoorFilter.updateSecondaryLines(this.passThroughRawLocations, this.passThroughSnappedLocations);
            this.clearPassThrough();
        }
        return newLocation;
    }

    /**
     Projects a location to the building boundary.
     */
    g_2 projectToFloor(g_2 location) {
        // With no current floor, or no anchor below, the location is returned unchanged.
        if (this.currentFloor == null) {
            return location;
        }

        g_2 anchor = this.lastIndoorFix;
        // lastLocationFix is preferred as the anchor only if it lies inside the current floor.
        // Otherwise lastIndoorFix is used.
        if (this.lastLocationFix != null && isInsideFloor(this.lastLocationFix, this.currentFloor)) {
            anchor = this.lastLocationFix;
        }
        if (anchor == null) {
            return location;
        }

        IntPoint target = location.K();
        // Staircase mode steps halfway back toward the anchor. The other mode cuts the point at
        // the floor edge crossed between anchor and target.
        IntPoint snappedE6 = this.useStaircaseSnap
            ? LocationSnapper.snapMidpoint(anchor.K(), target, this.currentFloor)
            : LocationSnapper.snapToEdges(anchor.K(), target, this.currentFloor);
        // IntPoint y maps to latitude and x to longitude.
        return new g_2.c().a((Location) location).a(IntPoint.toLatitude(snappedE6.y), IntPoint.toLongitude(snappedE6.x)).g();
    }

    /**
     Determines whether the user is indoors.

     <p>When the level source is enabled and reports a value, that level decides. Otherwise the recent signal readings are used: indoor if the latest reading is indoor, or if more than 70% of them are indoor and the last reported value is at most 30. The resulting environment is posted to the event bus.
     */
    Boolean isIndoor(final g_2 newLocation) {
        // When enabled and available, the level alone decides and nothing is posted to the event
        // bus. It must be strictly above minIndoorLevel.
        if (this.activityProvider != null) {
            ah<Integer> activityLevel = this.activityProvider.a();
            if (this.useLevelSource && activityLevel.a()) {
                return activityLevel.b() > this.minIndoorLevel;
            }
        }

        // Readings 1 min old or older are dropped before counting.
        this.pruneSignals(newLocation.h);

        // With no readings, UNKNOWN is posted and the result is outdoor.
        if (this.signalHistory.isEmpty()) {
            this.eventBus.a(new com.google.android.libraries.navigation.internal.hs.c(e_2.UNKNOWN, -1.0f));
            return false;
        }

        int indoorCount = 0;
        for (ag<e_2, Long> signal : this.signalHistory) {
            if (signal.a == e_2.INDOOR) {
                ++indoorCount;
            }
        }

        int totalCount = this.signalHistory.size();
        double indoorRatio = (double) indoorCount / (double) totalCount;

        double speed = this.lastSignalAccuracy;
        // The ratio must be strictly above 0.7, with lastSignalAccuracy at most 30. Seven of 10
        // indoor readings is not enough, 8 of 10 is. The check on fh.d's entry needs no ratio.
        if (fh.d(this.signalHistory).a == e_2.INDOOR || (indoorRatio > 0.7 && speed <= 30.0f)) {
            this.eventBus.a(new com.google.android.libraries.navigation.internal.hs.c(e_2.INDOOR, this.lastSignalAccuracy));
            Object lastEnvironment = fh.d(this.signalHistory).a;
            e_2 indoorType = e_2.INDOOR;
            return true;
        }

        this.eventBus.a(new com.google.android.libraries.navigation.internal.hs.c(e_2.OUTDOOR, this.lastSignalAccuracy));
        return false;
    }

    /**
     Returns {@code true} once the floor change has lasted {@link #FLOOR_VOTE_WINDOW_MS}, or when at least 70% of the floor readings within that window are {@code candidate}.
     */
    private boolean shouldSwitchFloor(c candidate, long nowMs) {
        // A change pending for 10 s or more is accepted regardless of votes.
        if (this.floorChangeStartMs != null && nowMs - this.floorChangeStartMs >= FLOOR_VOTE_WINDOW_MS) {
            return true;
        }

        int total = 0;
        int matches = 0;

        for (ag<c, Long> record : this.floorHistory) {
            c floor = record.a;
            long timestampMs = record.b;

            // Only records younger than 10 s vote. The 0.7 bound is inclusive, so 7 matching
            // records out of 10 switch.
            if (nowMs - timestampMs < FLOOR_VOTE_WINDOW_MS) {
                ++total;

                if (floor == candidate) {
                    ++matches;
                }
            }
        }

        // No recent records means no switch.
        if (total == 0) {
            return false;
        }

        double percentage = (double) matches / (double) total;
        return percentage >= 0.7;
    }

    /** Returns the first floor plan whose boundary contains {@code location}, or {@code null}. */
    private static c findContainingFloor(g_2 location, Collection<c> plans) {
        if (plans == null) {
            return null;
        }
        // Plans are tried in collection order, so overlapping plans resolve to the first that
        // contains the point.
        for (c plan : plans) {
            if (isInsideFloor(location, plan)) {
                return plan;
            }
        }
        return null;
    }

    /** Resets all floor-tracking state. */
    private void resetFloorState() {
        this.lastIndoorFix = null;
        this.currentFloor = null;
        this.floorChangeStartMs = null;
        this.floorHistory.clear();
    }

    /** Prunes expired entries from {@link #signalHistory}. */
    private void pruneSignals(long nowMs) {
        if (this.signalHistory.isEmpty()) {
            return;
        }
        int cutoff = 0;
        // Assumes signalHistory is in time order. Pruning stops at the first entry younger than 1
        // min, so older entries after it are kept.
        while (cutoff < this.signalHistory.size() && nowMs - this.signalHistory.get(cutoff).b >= SIGNAL_WINDOW_MS) {
            ++cutoff;
        }
        this.signalHistory.subList(0, cutoff).clear();
    }

    /** Returns {@code true} if {@code location} is inside {@code plan}. */
    private static boolean isInsideFloor(g_2 location, c plan) {
        IntPoint point = IntPoint.fromDegrees(location.getLatitude(), location.getLongitude());
        return plan.b.contains(point);
    }

    class SignalListener {
        public void onSignal(com.google.android.libraries.navigation.internal.ec.e_2 event) {
            float accuracy = event.a;
            Long now = IndoorNavigationFilter.this.clock.d();
            // The boundary is inclusive, so a reading equal to the threshold counts as indoor.
            if (accuracy <= IndoorNavigationFilter.this.indoorSignalThreshold) {
                IndoorNavigationFilter.this.signalHistory.add(ag.a(e_2.INDOOR, now));
            } else {
                IndoorNavigationFilter.this.signalHistory.add(ag.a(e_2.OUTDOOR, now));
            }
            IndoorNavigationFilter.this.lastSignalAccuracy = accuracy;
        }
    }

    class LocationListener2 {
        public void onLocationFix(com.google.android.libraries.navigation.internal.ec.j_2 location) {
            // Fixes whose d exceeds 25 are dropped and leave lastLocationFix unchanged, so it can
            // still expire by age.
            if (location.d > 25.0f) {
                return;
            }
            double baseLatitude = location.b;
            double baseLongitude = location.c;
            IndoorNavigationFilter.this.lastLocationFix = new g_2.c().b(location.a).a(location.b, location.c).a(location.d).g();
        }
    }

    class IndoorStateListener {
        public void onFloorPlansChanged(com.google.android.libraries.navigation.internal.fn.a indoorState) {
            int count = indoorState.a.size();
            // Replaced wholesale on each event. snapToFloor passes fixes through while this is
            // null.
            IndoorNavigationFilter.this.floorPlanCandidates = indoorState.a;
        }
    }
}
