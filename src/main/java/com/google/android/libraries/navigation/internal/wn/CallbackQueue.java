/*
 * Per-thread FIFO of listener tasks that dispatch drains, handing each task the same value.
 */
package com.google.android.libraries.navigation.internal.wn;

import java.util.ArrayDeque;
import java.util.Queue;

final class CallbackQueue<T> {
    private final Queue<ListenerTask<T>> pending;

    CallbackQueue() {
        this.pending = new ArrayDeque();
    }

    final void dispatch(ListenableValueBase<T> value) {
        // Polls until the queue is empty, so tasks enqueued while draining are also handed the
        // value before dispatch returns.
        while (true) {
            ListenerTask<T> poll = this.pending.poll();
            if (poll != null) {
                poll.dispatch(value);
            } else {
                return;
            }
        }
    }

    final void enqueue(ListenerTask<T> listenerTask) {
        this.pending.offer(listenerTask);
    }
}
