/*
 * Produces simulated GPS fixes along a route: the simulator keeps a position in a distance/ETA
 * index, and each advance call moves it by speed times elapsed time, then builds a Location at
 * that point with bearing, speed, a circular wobble and a tunnel-accuracy penalty, the last two
 * scaled by jitter. The result goes in the public location field, which callers read after
 * construction or after advance returns true. Once the moved distance reaches zero the simulator
 * is marked arrived, and later advance calls return false and leave location unchanged.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.route.DistanceEtaIndex;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

public final class DriveSimulator {
    public Location location;
    private final LatLng2 route;
    private final float speed;
    private final float jitter;
    /**
     * Wall-clock time of the fix, moved forward by each dt and written as the Location time.
     */
    private long startTimeMillis;
    private double progress;
    /**
     * Elapsed-realtime counter, moved by each dt; it drives the wobble and tunnel cycles and the
     * Location's elapsed nanos.
     */
    private long elapsedMillis;
    private boolean arrived;

    public DriveSimulator(LatLng2 route, float speed, float jitter, Clock clock) {
        this.route = Preconditions.checkNotNull(route);
        Preconditions.checkArgument(speed > 0.0f);
        this.speed = speed;
        this.jitter = jitter;
        this.startTimeMillis = clock.currentTimeMillis();
        this.elapsedMillis = clock.elapsedRealtime();
        this.progress = 0.0;
        // advance(0) fills location without moving; it cannot return false here because arrived
        // starts false.
        Preconditions.checkState(this.advance(0L));
        Preconditions.checkNotNull(this.location);
    }

    public final boolean advance(long dt) {
        Preconditions.checkNotNull(this.route);
        Preconditions.checkArgument(dt >= 0L);
        if (this.arrived) {
            return false;
        }
        this.startTimeMillis += dt;
        this.elapsedMillis += dt;
        DistanceEtaIndex eta = Preconditions.checkNotNull(this.route.getDistanceEtaIndex());
        double startDistance = eta.getDistanceForEta(this.progress);
        // dt is in milliseconds, so the distance covered is speed per second times dt/1000; with
        // speed 10 and dt 1000, 10 is subtracted, and the result is clamped at zero.
        double advanced = Math.max(0.0, startDistance - dt * this.speed / 1000.0);
        // The call that reaches zero still builds and returns the final location; only the next
        // call returns false.
        if (advanced == 0.0) {
            this.arrived = true;
        }
        // progress is rewritten only when the distance changed, so a zero dt keeps a value stored
        // by setProgress.
        if (advanced != startDistance) {
            this.progress = RouteInterpolation.interpolateAt(eta, advanced);
        }
        double totalDistance = this.route.length;
        // Samples one unit ahead of and behind the current distance, clamped to the route length,
        // so heading and speed come from the short chord between the two points.
        double nextDistance = Math.max(0.0, Math.min(totalDistance, RouteInterpolation.interpolateAt(eta, advanced + 1.0)));
        IntPoint nextPos = Preconditions.checkNotNull(this.route.pointAt(nextDistance));
        double prevDistance = Math.max(0.0, Math.min(totalDistance, RouteInterpolation.interpolateAt(eta, advanced - 1.0)));
        IntPoint prevPos = Preconditions.checkNotNull(this.route.pointAt(prevDistance));
        float bearing = (float) IntPoint.bearing(nextPos, prevPos);
        // Scales the configured speed by half the chord length between the two samples.
        float speed = this.speed * nextPos.distanceTo(prevPos) / 2.0f;
        IntPoint midPos = nextPos.interpolate(prevPos, 0.5f);
        double magnitude = midPos.unitsPerMeter();
        float scale = this.jitter * 30.0f;
        // Wobble the position on a one-minute cycle, scaled by the jitter.
        double angle = this.elapsedMillis * 6.283185307179586 / 60000.0;
        double offsetX = Math.sin(angle) * magnitude;
        double jitterScale = scale;
        // With jitter 0 the scale is 0, so both offsets are zero and the fix sits on the chord
        // midpoint.
        int deltaY = (int) (Math.cos(angle) * magnitude * jitterScale);
        midPos.x += (int) (offsetX * jitterScale);
        midPos.y += deltaY;
        // Simulated tunnel on a 137-second cycle; with jitter 0 the threshold is 1.0, which sine
        // never exceeds, so no tunnel is reported.
        boolean inTunnel = Math.sin(this.elapsedMillis * 6.283185307179586 / 137000.0) > 1.0 - (double) this.jitter * 0.15;
        Location location = new Location("gps");
        location.setLatitude(IntPoint.yToLatitude(midPos.y));
        location.setLongitude(IntPoint.xToLongitude(midPos.x));
        // Base accuracy 5.99 grows with the jitter scale and by 500 inside a tunnel; jitter 0.1
        // outside a tunnel gives 5.99 + 3 = 8.99.
        location.setAccuracy(5.99f + scale + (float) (inTunnel ? 500 : 0));
        location.setTime(this.startTimeMillis);
        Bundle extras = new Bundle();
        extras.putInt("signal_possible_in_tunnels", 1);
        extras.putBoolean("autodrive", true);
        location.setExtras(extras);
        // setElapsedRealtimeNanos exists only from API 17.
        if (Build.VERSION.SDK_INT >= 17) {
            location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.elapsedMillis));
        }
        location.setSpeed(speed);
        location.setBearing(bearing);
        this.location = location;
        return true;
    }

    /**
     * Stores the value straight into progress and rebuilds location there with advance(0); once
     * arrived, advance returns early and location keeps its last value.
     */
    public final void setProgress(double distance) {
        Preconditions.checkArgument(distance >= 0.0);
        this.progress = distance;
        this.advance(0L);
    }
}
