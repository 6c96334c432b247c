/*
 * Runs submitted asynchronous work on an executor while capping how many tasks run at once and how
 * many wait. submit wraps work in a Task and returns that task's future. enqueue puts the task at
 * the queue head, and dispatch starts queued tasks while the ready gate is done and fewer than
 * maxConcurrent are active. finish is attached to each task's future; it frees a slot and
 * dispatches again. A waiting task whose future is cancelled is unlinked. Every method that
 * touches the queue or the active count is synchronized on this object.
 */
package com.google.android.libraries.navigation.internal.wp;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.aw;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.concurrent.Callable;

public final class ThrottledExecutor {
    private static final b logger;
    public final bc executor;
    private final LinkedDeque<Task<?>> queue;
    private final int maxConcurrent;
    /**
     * Tasks handed to the executor whose finish has not yet run.
     */
    private int activeCount;
    private final Order order;
    private final int maxQueued;
    /**
     * Gate: dispatch starts nothing until this is done.
     */
    private final bb<?> ready;

    public enum Order {
        LIFO,
        FIFO
    }
    public static class QueueFullException extends Exception {
    }

    public static final class Builder {
        private int maxConcurrent;
        private int maxQueued;
        public Order order;
        public bb<?> gate;
        public bc executor;

        /**
         * Defaults are no practical limit on running or waiting tasks (Integer.MAX_VALUE) and LIFO
         * order. executor starts null and passes through ak.a at build.
         */
        public Builder() {
            this.maxConcurrent = Integer.MAX_VALUE;
            this.maxQueued = Integer.MAX_VALUE;
            this.order = Order.LIFO;
            this.gate = ao.a(Boolean.TRUE);
            this.executor = null;
        }

        /**
         * 0 is accepted. A task then survives only if dispatch starts it during its own enqueue;
         * otherwise it is dropped at once.
         */
        public final Builder setMaxQueued(int i) {
            ak.a(i >= 0);
            this.maxQueued = i;
            return this;
        }

        public final Builder setMaxConcurrent(int i) {
            ak.a(i > 0);
            this.maxConcurrent = i;
            return this;
        }

        public final ThrottledExecutor build() {
            ThrottledExecutor executor = new ThrottledExecutor(
                    this.maxConcurrent,
                    this.maxQueued,
                    this.order, ak.a(this.executor),
                    this.gate
            );
            // start hands onReady to the gate. Tasks submitted before the gate is done start only
            // when onReady runs dispatch.
            executor.start();
            return executor;
        }
    }

    static {
        logger = b.a("com/google/android/libraries/navigation/internal/wp/e");
    }

    private ThrottledExecutor(int maxConcurrent, int maxQueued, Order order, bc executor, bb<?> ready) {
        this.queue = new LinkedDeque<>();
        this.maxConcurrent = maxConcurrent;
        this.maxQueued = maxQueued;
        this.order = order;
        this.executor = executor;
        this.ready = ready;
    }

    /**
     * A waiting task whose future is cancelled is unlinked so it never runs. If it already left
     * the queue, remove sees a detached node and does nothing.
     */
    private final void removeOnCancel(bb<?> future, Node<Task<?>> node) {
        future.a(() -> {
                    if (future.isCancelled()) {
                        removeFromQueue(node);
                    }
                }, this.executor);
    }

    /**
     * Stops when the gate is not done, the queue is empty, or maxConcurrent tasks are active. Each
     * start takes a slot that onTaskDone frees.
     */
    private final void dispatch() {
        while (this.ready.isDone() && !this.queue.isEmpty()) {
            int i = this.activeCount;
            if (i < this.maxConcurrent) {
                this.activeCount = i + 1;
                this.executor.execute(pollNext());
            } else {
                return;
            }
        }
    }

    /**
     * enqueue adds at the head, so the head is the newest task. Submitting A, B, C gives C, B, A,
     * so LIFO (ordinal 0) takes C and FIFO (1) takes A.
     */
    private final Task<?> pollNext() {
        switch (order.ordinal()) {
            case 0:
                return queue.removeFirst();
            case 1:
                return queue.removeLast();
            default:
                throw new AssertionError(this.order);
        }
    }

    /**
     * If enqueue drops a task, that task's future is failed with QueueFullException, and it may be
     * the task just submitted.
     */
    public final <R> bb<R> submit(String str, Work<R> callable) {
        Task<R> task = new Task<>(str, callable, SystemClock.elapsedRealtime());
        Task<?> enqueue = enqueue(task);
        if (enqueue != null) {
            enqueue.future.a((Throwable) new QueueFullException());
        }
        return task.future;
    }

    final synchronized void onReady() {
        dispatch();
    }

    final void start() {
        this.ready.a(this::onReady, executor);
    }

    /**
     * Wraps a plain callable in CallableTask so it goes through the same queue and limits.
     */
    public final <R> bb<R> submit(String str, CallableWork<R> callable) {
        return submit(str, (Work<R>) new CallableTask<>(callable));
    }

    private final synchronized Task<?> enqueue(Task<?> task) {
        Node<Task<?>> addFirst = queue.addFirst(task);
        // dispatch runs before the hook is attached, so a task started at once is already detached
        // and gets no cancel hook.
        dispatch();
        if (!queue.isDetached(addFirst)) {
            removeOnCancel(task.future, addFirst);
        }
        // Once the queue is over its limit, the oldest queued task is dropped.
        return this.queue.size > this.maxQueued ? queue.removeLast() : null;
    }

    private final synchronized void removeFromQueue(Node<Task<?>> node) {
        queue.remove(node);
    }

    /**
     * Each finish frees its slot and lets the next waiting task start.
     */
    final synchronized void onTaskDone() {
        activeCount--;
        dispatch();
    }

    public interface CallableWork<R> extends Callable<R> {
    }

    private class Task<R> implements Runnable {
        private final Work<R> work;
        private final long enqueuedAt;
        private final String name;
        public final br<R> future = new br();
        private long startedAt;

        private Task(String str, Work<R> callable, long enqueuedAt) {
            this.work = callable;
            this.enqueuedAt = enqueuedAt;
            this.name = str;
        }

        /**
         * A task whose future is already done, for example cancelled while it waited, does not
         * call its work, and invoke returns aw.b instead.
         */
        private final bb<R> invoke() {
            if (this.future.isDone()) {
                return new aw.b();
            }
            // Exceptions thrown by work.call are caught and passed to ao.a, so run does not throw.
            try {
                return this.work.call(ThrottledExecutor.this.executor);
            } catch (Exception e) {
                return ao.a(e);
            }
        }

        private void finish() {
            SystemClock.elapsedRealtime();
            ThrottledExecutor.this.onTaskDone();
        }

        @Override
        public void run() {
            this.startedAt = SystemClock.elapsedRealtime();
            // The task's future is given the future from invoke, and then finish is attached to it
            // on the executor.
            this.future.a(invoke());
            this.future.a(this::finish, ThrottledExecutor.this.executor);
        }
    }

    public interface Work<R> {
        bb<R> call(bc executor) throws Exception;
    }
}
