/*
 * Runs submitted tasks one at a time, in submission order, on the delegate. Tasks queue under a
 * lock on the deque, and the scheduled flag keeps at most one runNext chain pending on the
 * delegate, each hop draining one task.
 */
package com.google.android.libraries.navigation.internal.executor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/**
 * Wraps any {@link Executor} in an {@link Executor} that ensures that all its {@code execute()}
 * calls complete serially.
 */
public final class SerialExecutor implements Executor {
    private final Deque<Runnable> queue = new ArrayDeque<>();
    private final Executor delegate;
    private boolean scheduled;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    final void runNext() {
        Runnable next = null;
        synchronized (queue) {
            next = queue.poll();
            // An empty queue ends the chain; clearing the flag under the same lock lets the next
            // execute start a new one.
            if (next == null) {
                scheduled = false;
                return;
            }
        }

        try {
            next.run();
        } finally {
            // Resubmits in finally so a throwing task does not stall the rest; each task runs as a
            // separate submission to the delegate.
            delegate.execute(this::runNext);
        }
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A chain is already pending and will reach this task.
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        delegate.execute(this::runNext);
    }
}
