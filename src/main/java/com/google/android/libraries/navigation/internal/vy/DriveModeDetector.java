/*
 * Watches the averaged location speed and posts a DRIVE mode event on the bus once a walking user
 * moves faster than 35 km/h. A SpeedAverager collects samples over a 30 second window and calls
 * back onAverageSpeed. An incoming vb.b event restarts collection and rearms the detector, and
 * a(boolean) unsubscribes the averager.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.mo.g_2;

import java.util.concurrent.TimeUnit;

public final class DriveModeDetector implements com.google.android.libraries.navigation.internal.vb.c {
    private static final long SAMPLE_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(30);
    private final g_2 eventBus;
    private boolean driving;
    private final SpeedListener speedListener = this::onAverageSpeed;
    private final com.google.android.libraries.navigation.internal.od.f_2 sensorSource;
    private final SpeedAverager speedAverager;

    public DriveModeDetector(g_2 eventBus2, com.google.android.libraries.navigation.internal.tj.a clock, com.google.android.libraries.navigation.internal.od.f_2 sensorSource2) {
        this.eventBus = eventBus2;
        this.sensorSource = sensorSource2;
        // The averager reports only after its history spans the full 30 seconds and holds at least
        // 10 samples.
        this.speedAverager = new SpeedAverager(eventBus2, clock, SAMPLE_WINDOW_MILLIS, true, 10, this.speedListener);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.vb.b event) {
        // Clearing driving here lets the next fast average post another DRIVE event; reset also
        // subscribes the averager to location events.
        this.driving = false;
        this.speedAverager.reset();
    }

    @Override
    public final void a(boolean isUserActive) {
        this.speedAverager.unregister();
    }

    final void onAverageSpeed(float averageSpeed, ab mode) {
        // 9.722222 m/s is 35 km/h.
        if (mode == ab.WALK && averageSpeed > 9.722222f) {
            enterDriveMode();
        }
    }

    private final void enterDriveMode() {
        // Only the first qualifying average posts an event; later ones are ignored until the next
        // event clears driving.
        if (!this.driving) {
            this.driving = true;
            this.eventBus.a(new com.google.android.libraries.navigation.internal.vz.a(ab.DRIVE));
        }
    }
}
