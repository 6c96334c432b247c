/*
 * Hands out typed handles by name from an optional f_2 delegate. With a delegate, each getter
 * wraps the matching delegate lookup; without one, it returns an empty handle of the same type, so
 * metric code needs no null checks. send passes raw bytes on and drops them when there is no
 * delegate.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.f_2;
import com.google.android.libraries.navigation.internal.clearcut.j_2;
import com.google.android.libraries.navigation.internal.clearcut.v;

public final class StatsHandle {
    /**
     * Public so that MetricsLogger can flush and collect results from the f_2 directly.
     */
    public final f_2 delegate;

    public StatsHandle() {
        this(null);
    }

    public final EventHandle getDistribution(String name, j_2 spec) {
        f_2 delegate = this.delegate;
        if (delegate == null) {
            return new EventHandle();
        }
        return new EventHandle(delegate.b(name, spec));
    }

    public final FlagHandle getCounter(String name) {
        f_2 delegate = this.delegate;
        if (delegate == null) {
            return new FlagHandle();
        }
        return new FlagHandle(delegate.c(name));
    }

    /**
     * Unlike the other getters, returns null rather than an empty object when there is no
     * delegate.
     */
    public final v getSnapshot() {
        f_2 delegate = this.delegate;
        if (delegate == null) {
            return null;
        }
        return delegate.d();
    }

    /**
     * Returns a TimerHandle built from the delegate's a(name, spec), while getTimer below returns
     * a HistogramHandle.
     */
    public final TimerHandle getHistogram(String name, j_2 spec) {
        f_2 delegate = this.delegate;
        if (delegate == null) {
            return new TimerHandle();
        }
        return new TimerHandle(delegate.a(name, spec));
    }

    public final HistogramHandle getTimer(String name) {
        f_2 delegate = this.delegate;
        if (delegate == null) {
            return new HistogramHandle();
        }
        return new HistogramHandle(delegate.d(name));
    }

    public final void send(byte[] bytes) {
        f_2 delegate = this.delegate;
        if (delegate != null) {
            delegate.a(bytes);
        }
    }

    public final CounterHandle counter(String name) {
        f_2 delegate = this.delegate;
        if (delegate == null) {
            return new CounterHandle();
        }
        return new CounterHandle(delegate.b(name));
    }

    public StatsHandle(f_2 delegate) {
        this.delegate = delegate;
    }
}
