/*
 * Clock that forwards every call to a SystemClockSource it creates in its constructor, so its
 * readings, including the millisecond fallback for elapsedRealtimeNanos, are exactly those of
 * SystemClockSource.
 */
package com.google.android.libraries.navigation.internal.systemclock;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.clock.ExtendedClock;

public final class DelegatingClock implements ExtendedClock {
    /**
     * Created once per instance and, being final, never replaced; all six methods read through it.
     */
    private final Clock clock;

    public DelegatingClock(Context context) {
        this.clock = new SystemClockSource();
    }

    @Override
    public final long currentTimeMillis() {
        return this.clock.currentTimeMillis();
    }

    @Override
    public final long nanoTime() {
        return this.clock.nanoTime();
    }

    @Override
    public final long currentThreadTimeMillis() {
        return this.clock.currentThreadTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return this.clock.elapsedRealtime();
    }

    /**
     * Gives the same value SystemClockSource gives, whether true nanoseconds or scaled from
     * milliseconds.
     */
    @Override
    public final long elapsedRealtimeNanos() {
        return this.clock.elapsedRealtimeNanos();
    }

    @Override
    public final long uptimeMillis() {
        return this.clock.uptimeMillis();
    }
}
