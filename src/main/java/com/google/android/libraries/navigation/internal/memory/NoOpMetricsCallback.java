/*
 * Default TrimReporter for AppStateMonitor: report ignores its arguments and only calls the empty
 * AppStateMonitor.noOp. The private constructor keeps NO_OP the single instance.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.appstate.AppStateProto.AppStateChange.AppState;

final class NoOpMetricsCallback implements TrimReporter {
    public static final TrimReporter NO_OP = new NoOpMetricsCallback();

    private NoOpMetricsCallback() {
    }

    @Override
    public final void report(AppState appState, String string) {
        AppStateMonitor.noOp();
    }
}
