/*
 * Creates and hands out executors per ExecutorType, backed by an ExecutorStore, and routes
 * submitted work to them. create() builds a manager from the application context and at once
 * obtains every prestarted type with keep-alive. executeDelayed and executeOn look the executor up
 * through ExecutorSelector and pass the task to it as a DelayableExecutor, while CURRENT runs
 * inline. newExecutor builds a ManagedHandlerThread for looper-based types, or a ManagedThreadPool
 * whose DelayQueue holds DelayedTask entries until their delay expires.
 */
package com.google.android.libraries.navigation.internal.executor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import androidx.core.app.ActivityManagerCompat;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements {@link ExecutorRegistry}.
 *
 * <p>The {@link ExecutorType} determines the kind of executor which is returned for the type
 * ({@link ManagedHandlerThread} or a {@link ManagedThreadPool}).
 */
public class ExecutorManager implements ExecutorRegistry, ExecutorStore.ExecutorListener {
    
    public static ExecutorManager create(Context context, Clock clock) {
        ExecutorManager manager = new ExecutorManager(context.getApplicationContext(), clock);
        manager.prestartPools();
        return manager;
    }

    @Override
    public final void executeAndWait(Runnable runnable, ExecutorType mode) {
        // Starts with no permits; the release in finally unblocks the caller even when the
        // runnable throws, and with CURRENT the runnable has already run, so acquire returns at
        // once.
        final Semaphore finished = new Semaphore(0);
        executeDelayed(() -> {
            try {
                runnable.run();
            } finally {
                finished.release();
            }
        }, mode, 0);

        try {
            finished.acquire();
        } catch (InterruptedException e) {
            // Interruption while waiting surfaces as an unchecked RuntimeException; the submitted
            // task may still run later.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Executor newExecutor(ExecutorType type) {
        int threadCount = type.threadCount;
        if (threadCount == 0) {
            // A thread count of 0 means it is computed at runtime for the type.
            switch (type.ordinal()) {
                case 2:
                    threadCount = this.threadCount;
                    break;
                case 4:
                    threadCount = Math.min(cpuCount, lowMemory ? 1 : 3);
                    break;
                case 12:
                    threadCount = cpuCount <=  4 ? 1 : 3;
                    break;
                default:
                    throw new IllegalArgumentException("CALCULATED not implemented for " + type);
            }
        }
        // Returns the shared background pool rather than building a new executor, so the count
        // computed above goes unused for this type.
        if (type == ExecutorType.LAYOUT_INFLATER_THREADPOOL) {
            return ExecutorSelector.getExecutor(this, ExecutorType.BACKGROUND_THREADPOOL);
        } else if (type.isLooperBased()) {
            // Looper-based executors are single-threaded, so any other count fails here.
            Preconditions.checkState(threadCount == 1);
            return new ManagedHandlerThread(type, registry);
        } else {
            return new ManagedThreadPool(type, threadCount, clock, registry, scheduler);
        }
    }
    
    private ExecutorManager(Context context, Clock clock) {
        this(context, clock, new ExecutorStore(), defaultPoolSize);
    }

    ExecutorManager(Context context, Clock clock, ExecutorStore registry, int threadCount) {
        Preconditions.checkState(true);
        this.clock = clock;
        this.registry = registry;
        this.threadCount = threadCount;
        this.lowMemory =
                ActivityManagerCompat.isLowRamDevice(
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // With a null scheduler, pools created by this manager get no ThreadPoolMonitor.
        this.scheduler = null;
    }

    /**
     * Creates the executors of all types that are prestarted.
     */
    private void prestartPools() {
        // Requests each prestarted type with keepAlive true, which registers this manager as the
        // store's listener for it.
        for (final ExecutorType type : ExecutorType.values()) {
            if (type.isPrestarted()) {
                this.getExecutor(type, true);
            }
        }
    }

    @Override
    public final void unbindTarget(ExecutorType type, Object target) {
        this.registry.release(type, target);
    }

    @Override
    public final void executeDelayed(Runnable runnable, ExecutorType type, long delayMillis) {
        // Immediate-only types accept only a zero delay.
        if (type.isImmediateOnly() && delayMillis != 0) {
            throw new IllegalArgumentException("Can't schedule a delayed task on " + type);
        }

        if (type == ExecutorType.CURRENT) {
            // Runs synchronously on the caller's thread and no delay is applied.
            runnable.run();
        } else {
            final DelayableExecutor executor =
                        (DelayableExecutor) ExecutorSelector.getExecutor(this, type);
            // Throws IllegalStateException when the executor returns false, which
            // ManagedThreadPool does once it is shut down.
            Preconditions.checkState(
                    delayMillis != 0
                            ? executor.executeDelayed(runnable, delayMillis)
                            : executor.executeDelayed(runnable, 0),
                    "Failed to schedule %s. %s is not accepting work "
                            + "(probably already shut down).",
                    runnable,
                    type);
        }
    }

    @Override
    public final void executeOn(Runnable runnable, ExecutorType type) {
        executeDelayed(runnable, type, 0);
    }

    @Override
    public final Executor getExecutor(ExecutorType type, boolean keepAlive) {
        // keepAlive true passes this manager as the listener; false passes null.
        return this.registry.getExecutor(type, keepAlive ? this : null);
    }

    @Override
    public final boolean isAvailable(ExecutorType type) {
        // A type is available only when it is both not disabled and supported.
        return !type.isDisabled() && type.isSupported();
    }

    @Override
    public final void bindTarget(ExecutorType mode, Object target) {
        this.registry.bind(mode, target, this);
    }

    @Override
    public final Executor getDefaultExecutor(ExecutorType mode) {
        return ExecutorSelector.getExecutor(this, mode);
    }

    private static final Logger logger =
            Logger.create("com/google/android/libraries/navigation/internal/op/ao");

    /**
     * Always >= 4 and always <= 8.
     */
    private static final int defaultPoolSize;

    private static final int maxPoolSize;

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    private final boolean lowMemory;

    static {
        // Example: 1 CPU gives 2 + 0 = 2, clamped to a default of 4; 2 CPUs give 5, kept as 5; 4
        // CPUs give 10, clamped to 8.
        maxPoolSize = cpuCount * 2 + cpuCount / 2;
        defaultPoolSize = Math.max(4, Math.min(8, maxPoolSize));
    }

    private final ExecutorStore registry;

    /** Normal thread count configured for this runtime. */
    private final int threadCount;

    /** Clock used for tasks created in this manager instance. */
    private final Clock clock;

    /** Scheduler for thread pool monitors; may be null. */
    private final ScheduledExecutorService scheduler;

    /**
     * A fixed-size ThreadPoolExecutor whose work queue is a DelayQueue, so a worker takes a task
     * only once its delay has run out.
     */
    static class ManagedThreadPool extends ThreadPoolExecutor implements DelayableExecutor {
        /** The {@link ExecutorType} of work this pool does. */
        private final ExecutorType type;

        private final Clock clock;

        private final ThreadPoolMonitor monitor;

        private final ExecutorStore registry;

        @Override
        protected final void afterExecute(Runnable r, Throwable t) {
            return;
        }

        @Override
        protected final void beforeExecute(Thread t, Runnable r) {
            return;
        }

        @Override
        public final boolean executeDelayed(Runnable runnable, long delayMs) {
            // Returns false only when the pool is shut down.
            if (isShutdown()) return false;

            // A zero delay goes through execute, which wraps the runnable in a zero-delay
            // DelayedTask.
            if (delayMs == 0) {
                execute(runnable);
            } else {
                if (!(runnable instanceof Delayed)) {
                    runnable = new DelayedTask(type, runnable, this.clock, delayMs);
                }
                // The task is queued directly because ThreadPoolExecutor.execute can hand a task
                // straight to a new worker as its first task, which would skip the delay.
                getQueue().add(runnable);

                // Trigger the thread to be started. It may not be started yet.
                this.prestartCoreThread();
                // The monitor exists only when a scheduler was given to the constructor.
                if (this.monitor != null) {
                    this.monitor.scheduleCheck();
                }
            }

            return true;
        }

        @Override
        public final void execute(Runnable runnable) {
            // DelayQueue orders Delayed elements, so plain runnables are wrapped with zero delay,
            // while DelayedTask or ScheduledTaskFuture instances keep their own trigger time.
            if (runnable instanceof Delayed) {
                super.execute(runnable);
            } else {
                super.execute(new DelayedTask(this.type, runnable, this.clock, 0));
            }

        }

        @Override
        public final Looper getLooper() {
            // A thread pool has no Looper to return.
            throw new UnsupportedOperationException();
        }

        @Override
        public final void shutdown() {
            // Only the first shutdown releases the pool from the registry; repeated calls reach
            // only the superclass.
            if (!isShutdown()) {
                this.registry.release(this.type, this);
            }
            super.shutdown();
        }

        ManagedThreadPool(
                ExecutorType type,
                int size,
                Clock clock,
                ExecutorStore registry,
                ScheduledExecutorService scheduler) {
            // Core and maximum are both size with zero keep-alive, giving a fixed pool whose
            // threads start as work arrives or when prestarted.
            super(
                    size,
                    size,
                    0L, /* keepAliveTime */
                    TimeUnit.SECONDS, /* unit */
                    new DelayQueue(),
                    new ThreadFactories.NamedThreadFactory(type));

            this.type = type;
            this.clock = clock;
            this.registry = registry;

            if (scheduler != null) {
                this.monitor = new ThreadPoolMonitor(scheduler, this, type.name(), clock);
            } else {
                this.monitor = null;
            }
        }
    }
}
