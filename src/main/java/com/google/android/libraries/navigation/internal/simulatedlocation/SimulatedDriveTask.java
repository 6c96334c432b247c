/*
 * Task body that drives a DriveSimulator along a route without jitter and posts its locations to
 * the event bus about once a second. It starts the simulator at the given distance when positive,
 * then each round posts a satellite status and the current location, waits a tick and advances the
 * simulator by the measured elapsed time. After arrival it keeps reposting the final location with
 * fresh timestamps for five more rounds before returning.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.location.Location;
import android.os.Build;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.location3.SatelliteStatusEvent;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

final class SimulatedDriveTask implements TaskBody {
    private final EventBus sink;
    private final Clock clock;
    private final LatLng2 route;
    private final float speed;
    private final double distance;

    public SimulatedDriveTask(EventBus sink, Clock clock, LatLng2 route, float speed, double distance) {
        this.sink = Preconditions.checkNotNull(sink);
        this.clock = Preconditions.checkNotNull(clock);
        this.route = Preconditions.checkNotNull(route);
        Preconditions.checkArgument(speed > 0.0f);
        this.speed = speed;
        Preconditions.checkArgument(distance >= 0.0);
        this.distance = distance;
    }

    @Override
    public final void perform(TaskControl control) {
        DriveSimulator simulator = new DriveSimulator(this.route, this.speed, 0.0f, this.clock);
        // At zero the constructor's start is kept, since setProgress would only repeat advance(0).
        if (this.distance > 0.0) {
            simulator.setProgress(this.distance);
        }

        // Number of extra ticks to keep reporting the final position after arrival.
        int flipDelay = 5;
        long lastTick = this.clock.elapsedRealtime();
        boolean arrived = false;

        while (control.shouldContinue()) {
            this.sink.post(new SatelliteStatusEvent(6, false));
            Location location = simulator.location;
            // Before arrival the simulator writes the times itself; afterwards the same Location
            // object is reposted, so its times are refreshed here.
            if (arrived) {
                location.setTime(this.clock.currentTimeMillis());
                if (Build.VERSION.SDK_INT >= 17) {
                    location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.clock.elapsedRealtime()));
                }
            }
            this.sink.post(LocationUpdate.fromLocation(location));
            // Signals the control with no event type.
            control.notifyEvent(null);
            control.awaitTick(1000L);
            // Advancing by the measured interval rather than a fixed 1000 ms keeps distance right
            // when a tick runs long or ends early.
            long now = this.clock.elapsedRealtime();
            if (!arrived) {
                // advance returns false only on the call after the one that reached the end, so
                // the final location has already been posted once.
                arrived = !simulator.advance(now - lastTick);
            }

            if (arrived) {
                // Arrival seen in round k drops flipDelay to 4; rounds k+1 to k+4 bring it to 0
                // and round k+5 returns, giving five extra posts.
                if (flipDelay <= 0) {
                    return;
                }

                --flipDelay;
            }
            lastTick = now;
        }

    }

}
