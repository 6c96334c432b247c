/*
 * Forwards single values to the wrapped s's a(long) and pairs to a(long, long). Both do nothing
 * without an s, and toString then returns an empty string.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.s;

public final class TimerHandle {
    private final s timer;

    public TimerHandle() {
        this(null);
    }

    public final void record(long value) {
        s timer = this.timer;
        if (timer != null) {
            timer.a(value);
        }
    }

    public final void recordRange(long first, long second) {
        s timer = this.timer;
        if (timer != null) {
            timer.a(first, second);
        }
    }

    @Override
    public final String toString() {
        s timer = this.timer;
        return timer == null ? "" : timer.toString();
    }

    public TimerHandle(s timer) {
        this.timer = timer;
    }
}
