/*
 * Times the travel along individual route steps and keeps one Viewport record per completed, timed
 * step, for later copying into a RouteOptions builder. onStep is called as each new step fix
 * arrives, and it relies on the public location field holding the current position. A step is
 * timed only when the fixes arrive in chain order and the step begins near the user. The step must
 * also be long enough and lie more than 1 km from both ends of the route. When the next qualifying
 * step starts, record writes a record comparing the step's own duration, the estimate and the
 * measured seconds.
 */
package com.google.android.libraries.navigation.internal.vp;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.navproto.RouteOptions;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;

import java.util.ArrayList;
import java.util.List;

public final class SegmentRecorder {
    public GmmLocation location;
    /**
     * Previous step fix; timing only continues when the next fix's previous link points back to
     * it.
     */
    private LocationFix lastStep;
    private long startTime;
    /**
     * Estimate taken when timing began, in the same units timeAtDistance returns.
     */
    private int estimatedDuration;
    /**
     * True while a step is being timed; it is cleared on every onStep call once checked.
     */
    private boolean timing;
    private final List<RouteOptions.Viewport> records = new ArrayList<>();

    /**
     * Returns the rounded difference between the time at the previous fix's distance and the time
     * at this fix's distance, with the first term 0 if there is no previous fix. For example,
     * times of 500 and 380 give 120.
     */
    private static int estimateDuration(LatLng2 latLng2, LocationFix locationFix) {
        LocationFix locationFix2 = locationFix.previous;
        double h = locationFix2 != null ? latLng2.timeAtDistance(latLng2.distances[locationFix2.index]) : 0.0d;
        double h2 = latLng2.timeAtDistance(latLng2.distances[locationFix.index]);
        return (int) Math.round(h - h2);
    }

    public final void onStep(LatLng2 latLng2, LocationFix locationFix) {
        LocationFix previousStep;
        GmmLocation currentLocation;
        // Any break in the chain, a missing location, or an index at or beyond half of the
        // coordinates array stops timing and skips recording.
        if (latLng2 != null && (previousStep = this.lastStep) != null && locationFix != null && locationFix.previous == previousStep
                && locationFix.index < latLng2.polyline.coordinates.length / 2 && (currentLocation = this.location) != null) {
            // Only steps that are reached close to their start point are timed.
            boolean nearStepStart = currentLocation.distanceToPoint(previousStep.point) <= 100.0f;
            // The step being timed is recorded only if the user is still within 100 m of its start
            // point when the next fix arrives.
            if (this.timing && nearStepStart) {
                record(this.lastStep);
            }
            this.timing = false;
            // Starting a new timing needs a step of at least 300. It also needs more than 1000
            // before the step and after this fix. For example, on a 10000 route, a distance of
            // 2500 to the last step and 3000 to this fix gives 2500 and 7000, so timing starts.
            if (nearStepStart && locationFix.length >= 300) {
                double d = latLng2.distances[this.lastStep.index];
                double s = latLng2.totalLength();
                double d2 = s - latLng2.distances[locationFix.index];
                if (d > 1000.0d && d2 > 1000.0d) {
                    this.timing = true;
                    this.estimatedDuration = estimateDuration(latLng2, locationFix);
                    this.startTime = SystemClock.elapsedRealtime();
                }
            }
        } else {
            this.timing = false;
        }
        // Always updated, even when nothing was timed, so the next call checks against this fix.
        this.lastStep = locationFix;
    }

    private final void record(LocationFix locationFix) {
        // Measured duration in whole seconds, truncated; for example, 125400 ms gives 125.
        int elapsedRealtime = (int) ((SystemClock.elapsedRealtime() - this.startTime) / 1000L);
        int i = locationFix.duration;
        at.b builder = (RouteOptions.Viewport.Builder) RouteOptions.Viewport.DEFAULT_INSTANCE.s();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions.Viewport viewport = (RouteOptions.Viewport) builder.b_4;
        viewport.bitField0 |= 1;
        viewport.stepDuration = i;
        int i2 = this.estimatedDuration;
        // The estimate is stored, with its bit 2, only when it differs from the step's duration,
        // so when the two agree the field stays unset.
        if (i != i2) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            RouteOptions.Viewport viewport2 = (RouteOptions.Viewport) builder.b_4;
            viewport2.bitField0 |= 2;
            viewport2.estimatedDuration = i2;
        }
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions.Viewport viewport3 = (RouteOptions.Viewport) builder.b_4;
        viewport3.bitField0 |= 4;
        viewport3.elapsedSeconds = elapsedRealtime;
        int i3 = locationFix.length;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        RouteOptions.Viewport viewport4 = (RouteOptions.Viewport) builder.b_4;
        viewport4.bitField0 |= 8;
        viewport4.stepLength = i3;
        this.records.add((RouteOptions.Viewport) (at) builder.t());
    }

    public final void addTo(RouteOptions.Builder builder) {
        // Appends the records in the order they were made; the list is not cleared, so a later
        // call adds them again.
        for (RouteOptions.Viewport viewport : this.records) {
            builder.addViewport(viewport);
        }
    }
}
