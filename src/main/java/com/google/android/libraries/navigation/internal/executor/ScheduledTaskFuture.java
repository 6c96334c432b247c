/*
 * Pairs a DelayedTask with a TaskFuture so the task can be scheduled as a RunnableScheduledFuture.
 * Delay and ordering come from the DelayedTask, while completion, results, cancellation and
 * failure come from the TaskFuture, which runs that same DelayedTask. replaceTask swaps both parts
 * together so they stay matched.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A {@link RunnableScheduledFuture} that runs a {@link DelayedTask}. */
final class ScheduledTaskFuture<V>
        implements RunnableScheduledFuture<V> {

    /** The task bound to this future. */
    public DelayedTask task;

    /**
     * Not final because replaceTask swaps it.
     */
    private TaskFuture<V> future;
    /**
     * Only reported through isPeriodic; nothing in this class reschedules the task.
     */
    private final boolean periodic;

    ScheduledTaskFuture(DelayedTask runnable, V result) {
        this(runnable, result, false);
    }

    ScheduledTaskFuture(DelayedTask runnable, V result, boolean periodic) {
        Preconditions.checkState(true);
        this.task = runnable;
        this.periodic = periodic;
        this.future = new TaskFuture<>(runnable, result);
    }

    /**
     * Accepts either a bare DelayedTask or another future, matching DelayedTask.compareDelayed, so
     * ordering in a mixed queue is consistent; other Delayed types fail the cast.
     */
    private int compareTask(Delayed task) {
        DelayedTask other;
        if (task instanceof DelayedTask) {
            other = (DelayedTask) task;
        } else {
            ScheduledTaskFuture future = (ScheduledTaskFuture) task;
            other = future.task;
        }
        return this.task.compareDelayed(other);
    }

    /** Sets the result of this future. */
    final void setResult(V result) {
        future.setValue(result);
    }

    /** Sets the failure of this future. */
    final void setFailure(Throwable failureValue) {
        future.setException(failureValue);
    }

    /**
     * Replace the task encapsulated in this future.
     *
     * <p>If the previous future was already done, the new one is cancelled.
     *
     * @param newTask The {@link DelayedTask} to use in place of the current task.
     */
    final void replaceTask(DelayedTask newTask) {
        this.task = newTask;
        FutureTask myFuture = this.future;
        // The replacement future has a null result, so get() on it yields null after a normal run.
        this.future = new TaskFuture<V>(newTask, null);
        // When the old future had already completed, cancelling the new one keeps isDone true for
        // callers that already saw it done.
        if (myFuture.isDone()) {
            this.future.cancel(false);
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Clears the delegate of the wrapped runnable before cancelling the future, even when
        // cancel then returns false.
        task.task.delegate = null;
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Delayed task) {
        return compareTask((Delayed) task);
    }

    @Override
    public final V get() throws ExecutionException, InterruptedException {
        return this.future.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return task.getDelay(unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return periodic;
    }

    @Override
    public final void run() {
        // Runs the TaskFuture, which runs the DelayedTask and records its result or exception.
        this.future.run();
    }

    @Override
    public final V get(long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        return this.future.get(timeout, unit);
    }
}
