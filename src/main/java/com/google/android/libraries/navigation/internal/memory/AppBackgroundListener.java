/*
 * Reacts to an activity pause by reporting APP_TO_BACKGROUND to the shared AppStateMonitor
 * callback, tagged with the activity's simple class name. It then cancels both pending state
 * timers and schedules an APP_IN_BACKGROUND_FOR_SECONDS report for 10 seconds later, storing that
 * future in the monitor's backgroundTimer.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.app.Activity;

import com.google.android.libraries.navigation.internal.appstate.AppStateProto.AppStateChange.AppState;
import com.google.android.libraries.navigation.internal.async.RouteRequest;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityPauseListener;

import java.util.concurrent.TimeUnit;

final class AppBackgroundListener
implements ActivityPauseListener {
    private final AppStateMonitor monitor;
    private final RouteRequest scheduledExecutor;

    AppBackgroundListener(AppStateMonitor appStateMonitor, RouteRequest scheduledExecutorService) {
        this.monitor = appStateMonitor;
        this.scheduledExecutor = scheduledExecutorService;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String string = activity.getClass().getSimpleName();
        AppStateMonitor appStateMonitor = this.monitor;
        appStateMonitor.callback.report(AppState.APP_TO_BACKGROUND, string);
        // Cancelling first means a foreground timer started by an earlier stop cannot fire after
        // this pause.
        this.monitor.cancelTimers();
        this.monitor.backgroundTimer = this.scheduledExecutor.schedule(() -> {
            appStateMonitor.callback.report(AppState.APP_IN_BACKGROUND_FOR_SECONDS, string);
        }, 10L, TimeUnit.SECONDS);
    }
}
