/*
 * Reacts to an activity stop by reporting APP_TO_FOREGROUND to the AppStateMonitor callback,
 * tagged with the activity's simple class name. It then cancels both pending timers and schedules
 * an APP_IN_FOREGROUND_FOR_SECONDS report for 10 seconds later, kept in the monitor's
 * foregroundTimer.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.app.Activity;

import com.google.android.libraries.navigation.internal.appstate.AppStateProto.AppStateChange.AppState;
import com.google.android.libraries.navigation.internal.async.RouteRequest;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityStopListener;

import java.util.concurrent.TimeUnit;

final class AppForegroundListener
implements ActivityStopListener {
    private final AppStateMonitor monitor;
    private final RouteRequest scheduledExecutor;

    AppForegroundListener(AppStateMonitor appStateMonitor, RouteRequest scheduledExecutorService) {
        this.monitor = appStateMonitor;
        this.scheduledExecutor = scheduledExecutorService;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String string = activity.getClass().getSimpleName();
        AppStateMonitor appStateMonitor = this.monitor;
        appStateMonitor.callback.report(AppState.APP_TO_FOREGROUND, string);
        this.monitor.cancelTimers();
        this.monitor.foregroundTimer = this.scheduledExecutor.schedule(() -> {
            // The callback is read when the timer fires, so a callback swapped into the monitor
            // during those 10 seconds receives this report.
            appStateMonitor.callback.report(AppState.APP_IN_FOREGROUND_FOR_SECONDS, string);
        }, 10L, TimeUnit.SECONDS);
    }
}
