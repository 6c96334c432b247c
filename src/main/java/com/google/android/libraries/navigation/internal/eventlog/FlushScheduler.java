/*
 * Periodically calls release() on every registered Controller that is still reachable. The
 * executor and LoggingConfig provider come in through the constructor, but nothing is scheduled
 * until the first register call, which starts one fixed-rate task. Each run walks the shared queue
 * of weak references, which register appends to and flush prunes. The flush interval is read from
 * the config once, when that first task is scheduled.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zx.b;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FlushScheduler {
    private static final b logger = b.a("com/google/android/libraries/navigation/internal/qc/q");
    /**
     * Volatile so the unlocked null check in ensureScheduled sees a task published by another
     * thread.
     */
    private volatile ScheduledFuture<?> flushTask;
    private final ScheduledExecutorService executor;
    private final a<LoggingConfig> configProvider;
    private final ConcurrentLinkedQueue<WeakReference<Controller>> pendingViews = new ConcurrentLinkedQueue<>();

    public FlushScheduler(bf executor, a<LoggingConfig> configProvider) {
        this.executor = executor;
        this.configProvider = configProvider;
    }

    private final ScheduledFuture<?> scheduleFlush() {
        // Non-positive intervals fall back to 60 seconds. For example, intervalSec = 0 logs a
        // warning and then runs the first flush after 60 s and every 60 s after that, because the
        // initial delay and the period are both i.
        int i = this.configProvider.a().intervalSec;
        if (i <= 0) {
            Logs.log(logger, "Flush period is %d, must be > 0. Using 60 instead", Integer.valueOf(i));
            i = 60;
        }
        ScheduledExecutorService scheduledExecutorService = this.executor;
        return scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                FlushScheduler.this.flush();
            }
        }, i, i, TimeUnit.SECONDS);
    }

    private final void ensureScheduled() {
        // Double-checked locking: concurrent first registrations take the lock, and only the first
        // one to enter creates the task, so at most one periodic flush exists per scheduler.
        if (this.flushTask == null) {
            synchronized (this) {
                if (this.flushTask == null) {
                    this.flushTask = scheduleFlush();
                }
            }
        }
    }

    final void register(Controller view) {
        ensureScheduled();
        // Only a weak reference is kept, so registering does not keep a controller alive; a live
        // controller stays in the queue and is released on every period, not just once.
        this.pendingViews.add(new WeakReference<>(view));
    }

    final void flush() {
        Iterator<WeakReference<Controller>> it = this.pendingViews.iterator();
        while (it.hasNext()) {
            // Safe to iterate while register adds from other threads, because
            // ConcurrentLinkedQueue iterators are weakly consistent and support remove.
            Controller controller = it.next().get();
            // Drops controllers that have already been garbage collected.
            if (controller != null) {
                controller.release();
            } else {
                it.remove();
            }
        }
    }
}
