/*
 * Fires the recorder's result event at most once, on the first successful ResultHolder, and then
 * drops the callback. onResult is synchronized, so two successes arriving at the same time cannot
 * both fire it.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.metrics.EventHandle;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

/** Reports an event on the first successful result. */
final class SessionListener implements ResultHolder.ResultListener {

    private final SessionHolder holder;

    /**
     * Taken from the recorder at construction; null means the event has already fired or no
     * callback was available.
     */
    private SessionRecorder.SessionCallback callback;

    SessionListener(SessionHolder holder) {
        this.holder = holder;
        callback = holder.metrics.getRecorder().getCallback();
    }

    @Override
    public synchronized void onResult(ResultHolder resultHolder) {
        if (resultHolder.isSuccess() && callback != null) {
            callback.onEvent((EventHandle) holder.metrics.getRecorder().get(MetricKeys.RESULT_EVENT));
            callback = null;
        }
    }
}
