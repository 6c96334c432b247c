/*
 * Runs a TaskBody once on the background thread pool and acts as its TaskControl. shouldContinue
 * blocks while the state is BLOCKED and reports false once done or interrupted, awaitTick sleeps
 * for a period unless done, and notifyEvent counts calls and turns PENDING into BLOCKED. The
 * runner is done when markDone is called or perform returns, and it calls the provider's clearTask
 * whenever perform ends. State changes happen under the runner's monitor and wake waiters with
 * notifyAll.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.logging.Logger;

class TaskRunner implements TaskControl {
    public static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/ma/j");
    private final ExecutorRegistry executor;
    public final TaskBody task;
    /**
     * Written under the monitor; volatile also lets readers outside the lock see the change.
     */
    public volatile boolean done;
    private boolean started;
    private int state = TaskState.IDLE;
    /**
     * Incremented by each notifyEvent call.
     */
    private long wakeCount = 0L;

    public TaskRunner(ExecutorRegistry executor, TaskBody task) {
        this.executor = Preconditions.checkNotNull(executor);
        this.task = Preconditions.checkNotNull(task);
    }

    public synchronized void schedule(SimulatedLocationProvider provider) {
        Preconditions.checkNotNull(provider);
        // A runner is scheduled at most once and never after markDone, so restarting means
        // building a new runner.
        Preconditions.checkState(!this.started);
        Preconditions.checkState(!this.done);
        this.started = true;
        this.executor.executeOn(new Runnable() {
            @Override
            public void run() {
                try {
                    TaskRunner.this.task.perform(TaskRunner.this);
                    // Taken under the lock so any thread waiting on this runner wakes and sees
                    // done.
                    synchronized (TaskRunner.this) {
                        TaskRunner.this.done = true;
                        TaskRunner.this.notifyAll();
                    }
                } finally {
                    // Runs even if perform throws, so the provider can drop this runner; clearTask
                    // ignores it when another runner has since become active.
                    provider.clearTask(TaskRunner.this);
                }

            }
        }, ExecutorType.BACKGROUND_THREADPOOL);
    }

    public synchronized void suspend() {
        this.state = TaskState.BLOCKED;
        this.notifyAll();
    }

    public synchronized void markReady() {
        this.state = TaskState.IDLE;
        this.notifyAll();
    }

    public synchronized void markDone() {
        this.done = true;
        this.notifyAll();
    }

    @Override
    public final synchronized boolean shouldContinue() {
        // Loops because wait can wake spuriously or for unrelated notifications; an interrupt
        // stops the task by returning false.
        while (!this.done && this.state == TaskState.BLOCKED) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                return false;
            }
        }

        return !this.done;
    }

    @Override
    public final synchronized void awaitTick(long ms) {
        // Waits until ms milliseconds have passed since the call or until done; earlier notifications only
        // resume the wait for the remaining time.
        long start = System.currentTimeMillis();

        while (!this.done) {
            // With ms 1000 and a notification at 300 ms, the next wait is about 700 ms.
            long timeRemaining = ms - (System.currentTimeMillis() - start);

            if (timeRemaining <= 0L) {
                return;
            }

            try {
                this.wait(timeRemaining);
            } catch (InterruptedException e) {
                // Unlike shouldContinue, an interrupt here escapes as a RuntimeException, and the
                // runner's finally still calls clearTask.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final synchronized void notifyEvent(String type) {
        ++this.wakeCount;
        // Only a PENDING state changes here; IDLE and BLOCKED stay as they are.
        if (this.state == TaskState.PENDING) {
            this.state = TaskState.BLOCKED;
        }
        this.notifyAll();
    }

    /**
     * Plain int constants for the runner's state; state starts at IDLE.
     */
    private static final class TaskState {
        public static final int IDLE = 1;
        public static final int PENDING = 2;
        public static final int BLOCKED = 3;
        private static final int[] VALUES = buildValues();

        private static int[] buildValues() {
            return new int[]{IDLE, PENDING, BLOCKED};
        }
    }
}
