/*
 * Shares state between the pause and stop listeners it registers when constructed: the volatile
 * report callback, which starts as the no-op reporter, and two delayed-report futures. Each
 * listener cancels both futures before scheduling its own. So a pause at 0 s followed by a stop at
 * 4 s leaves only a foreground report, due at 14 s.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.async.RouteRequest;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;

import java.util.concurrent.ScheduledFuture;

final class AppStateMonitor {
    private static final TrimReporter defaultCallback = NoOpMetricsCallback.NO_OP;
    public volatile TrimReporter callback = defaultCallback;
    public ScheduledFuture<?> foregroundTimer;
    public ScheduledFuture<?> backgroundTimer;

    AppStateMonitor(ActivityLifecycle activityLifecycle, RouteRequest scheduledExecutor) {
        activityLifecycle.register(new AppBackgroundListener(this, scheduledExecutor));
        activityLifecycle.register(new AppForegroundListener(this, scheduledExecutor));
    }

    final void cancelTimers() {
        ScheduledFuture<?> foregroundTimer = this.foregroundTimer;
        if (foregroundTimer != null) {
            // cancel(true) also interrupts the report if it is already running.
            foregroundTimer.cancel(true);
            this.foregroundTimer = null;
        }
        ScheduledFuture<?> backgroundTimer = this.backgroundTimer;
        if (backgroundTimer != null) {
            backgroundTimer.cancel(true);
            this.backgroundTimer = null;
        }
    }

    static final void noOp() {
    }
}
