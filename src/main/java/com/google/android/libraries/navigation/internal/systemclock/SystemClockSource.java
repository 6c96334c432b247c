/*
 * Reads platform time sources directly; its one decision, made once at class load, is whether
 * elapsedRealtimeNanos calls the nanosecond method or scales milliseconds.
 */
package com.google.android.libraries.navigation.internal.systemclock;

import android.os.Build;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.clock.Clock;

/**
 * A {@link Clock} implemented using {@link System#currentTimeMillis()},
 * {@link System#nanoTime()} and {@link SystemClock#elapsedRealtime()}.
 */
public final class SystemClockSource implements Clock {
    /**
     * Set once in the static block and shared by all instances.
     */
    private static final boolean nanoTimeSupported;

    static {
        nanoTimeSupported = isNanoTimeSupported();
    }

    public SystemClockSource() {
    }

    /**
     * True only if the API level is at least 17 and a trial call succeeds; any Throwable from that
     * call gives false.
     */
    private static boolean isNanoTimeSupported() {
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                SystemClock.elapsedRealtimeNanos();
                return true;
            }
        } catch (Throwable throwable) {
            return false;
        }
        return false;
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long elapsedRealtimeNanos() {
        // Fallback example: elapsedRealtime 1500 ms becomes 1,500,000,000 ns, so the result has
        // only millisecond resolution.
        return nanoTimeSupported ? SystemClock.elapsedRealtimeNanos() : 1000000L * SystemClock.elapsedRealtime();
    }

    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
