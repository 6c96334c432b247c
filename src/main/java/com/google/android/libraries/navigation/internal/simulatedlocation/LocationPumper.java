/*
 * Task body that keeps re-posting one fixed location: each round it stamps the location with the
 * current wall and elapsed times, posts a satellite status event and then a location update to the
 * event bus, signals the control, and waits about a second. It runs until the control says stop,
 * and it mutates the Location passed in, so that object carries the latest timestamps.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.location.Location;
import android.os.Build;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.location3.LocationUpdate;
import com.google.android.libraries.navigation.internal.location3.SatelliteStatusEvent;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

class LocationPumper implements TaskBody {
    private static final String tag = LocationPumper.class.getSimpleName();
    private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/ma/k");
    private final EventBus eventSink;
    private final Clock clock;
    private final Location location;

    public LocationPumper(EventBus eventSink, Clock clock, Location location) {
        this.eventSink = Preconditions.checkNotNull(eventSink);
        this.clock = Preconditions.checkNotNull(clock);
        this.location = Preconditions.checkNotNull(location);
    }

    @Override
    public void perform(TaskControl control) {
        while (control.shouldContinue()) {
            // Refreshing the times makes each update carry the current time even though the
            // coordinates never change.
            this.location.setTime(this.clock.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= 17) {
                this.location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.clock.elapsedRealtime()));
            }

            this.eventSink.post(new SatelliteStatusEvent(6, false));
            this.eventSink.post(LocationUpdate.fromLocation(this.location));
            // The class's simple name is passed as the event type; TaskRunner counts the call and
            // may move a pending state to blocked.
            control.notifyEvent(tag);
            // awaitTick returns as soon as the task is marked done, so stopping does not wait out
            // the full second.
            control.awaitTick(1000L);
        }

    }

}
