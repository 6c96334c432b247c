/*
 * Adapts LifecycleCallbacks.onRetry into a Runnable. MetricsLogger.collectSnapshots attaches it,
 * with the same executor, to the combined per-store result.
 */
package com.google.android.libraries.navigation.internal.metrics;

final class FlushRunnable implements Runnable {
    private final MetricsLogger.LifecycleCallbacks callbacks;

    private FlushRunnable(MetricsLogger.LifecycleCallbacks lifecycleCallbacks) {
        this.callbacks = lifecycleCallbacks;
    }

    static Runnable wrap(MetricsLogger.LifecycleCallbacks lifecycleCallbacks) {
        return new FlushRunnable(lifecycleCallbacks);
    }

    @Override
    public final void run() {
        this.callbacks.onRetry();
    }
}
