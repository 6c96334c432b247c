/*
 * Pairs a change listener with its executor and runs the listener for a value unless the task was
 * cancelled first.
 */
package com.google.android.libraries.navigation.internal.wn;

import java.util.concurrent.Executor;

final class ListenerTask<T> {
    private final ValueListener<T> listener;
    /**
     * Volatile, so a cancel made on another thread is seen when the executor thread checks the
     * flag.
     */
    public volatile boolean cancelled;
    private final Executor executor;

    ListenerTask(ValueListener<T> valueListener, Executor executor) {
        this.cancelled = false;
        this.listener = valueListener;
        this.executor = executor;
    }

    final void dispatch(ListenableValueBase<T> value) {
        this.executor.execute(() -> {
            if (!cancelled) {
                // The value is marked as dispatching only around the listener call, and finally
                // clears the mark even when the listener throws.
                value.setDispatching(true);
                try {
                    this.listener.onChanged(value);
                } finally {
                    value.setDispatching(false);
                }
            }
        });
    }

}
