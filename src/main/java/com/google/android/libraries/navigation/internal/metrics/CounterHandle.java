/*
 * Wraps a possibly null m_2. add and increment forward to it only when it is present, so the
 * no-argument constructor yields a handle that quietly discards every update.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.m_2;

public final class CounterHandle {
    private final m_2 counter;

    public CounterHandle() {
        this(null);
    }

    public final void add(long amount) {
        m_2 counter = this.counter;
        if (counter != null) {
            counter.a(amount);
        }
    }

    public final void increment() {
        m_2 counter = this.counter;
        if (counter != null) {
            counter.a();
        }
    }

    @Override
    public final String toString() {
        m_2 counter = this.counter;
        // A handle with no m_2 prints as an empty string rather than "null".
        return counter == null ? "" : counter.toString();
    }

    public CounterHandle(m_2 counter) {
        this.counter = counter;
    }
}
