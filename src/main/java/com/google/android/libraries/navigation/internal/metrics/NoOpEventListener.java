/*
 * A SessionCallback whose onEvent ignores every EventHandle it receives.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

final class NoOpEventListener implements SessionRecorder.SessionCallback {
    @Override
    public final void onEvent(EventHandle eventHandle) {
    }
}
