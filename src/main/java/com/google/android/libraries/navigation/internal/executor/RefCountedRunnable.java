package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.common.Preconditions;

/**
 * Wraps a runnable so that multiple parties can indicate that the runnable can be started.
 */
public final class RefCountedRunnable {
    private final Runnable runnable;
    private int count;

    /**
     * @param count the number of calls to {@link #release} required before {@code runnable}
     *     can run
     */
    public RefCountedRunnable(int count, Runnable runnable) {
        Preconditions.checkArgument(count > 0);
        this.count = count;
        this.runnable = runnable;
    }

    /**
     * Runs the runnable on the thread whose release brings the count to zero. Later releases do
     * nothing, so it runs at most once.
     */
    public final void release() {
        boolean run;
        synchronized (this) {
            if (count <= 0) return;
            run = (--count == 0);
        }
        // Runs outside the lock, so a long runnable doesn't block other callers of release.
        if (run) runnable.run();
    }
}
