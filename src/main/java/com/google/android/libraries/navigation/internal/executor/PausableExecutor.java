/*
 * Forwards tasks to a delegate executor, except while paused, when it holds them in a list and
 * forwards them in submission order on resume(). A volatile flag gives an unlocked fast path, and
 * the lock makes the check-and-queue step atomic against resume().
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PausableExecutor implements Executor {
    private final List<Runnable> pending = new ArrayList<>();
    private final Executor delegate;
    private final Object lock = new Object();
    private volatile boolean paused;

    public PausableExecutor(Executor executor) {
        this(executor, false);
    }

    public PausableExecutor(Executor executor, boolean paused) {
        delegate = Preconditions.checkNotNull(executor);
        this.paused = paused;
    }

    /**
     * Causes the executor to execute all pending tasks and return to an unpaused state. No-op
     * if this executor is not paused.
     */
    public final void resume() {
        // Unlocked check; calling resume when not paused does nothing.
        if (!paused) return;
        synchronized (lock) {
            for (Runnable task : pending) {
                // Tasks are forwarded while the lock is held, so an execute() waiting on the lock
                // delegates only after these, which keeps submission order.
                delegate.execute(task);
            }
            pending.clear();
            paused = false;
        }
    }

    /** Causes the executor to enter a paused state. */
    public final void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Override
    public final void execute(Runnable task) {
        if (paused) {
            synchronized (lock) {
                // Rechecked under the lock because resume may have cleared the flag after the
                // unlocked read; without this the task would sit in pending with nothing left to
                // flush it.
                if (paused) {
                    pending.add(task);
                } else {
                    delegate.execute(task);
                }
            }
        } else {
            delegate.execute(task);
        }
    }
}
