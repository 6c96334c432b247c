/*
 * Wraps a possibly null u. getSpan derives a SpanHandle from the u's a() result, or returns an
 * empty SpanHandle, so callers can chain span calls without null checks.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.u;

public final class EventHandle {
    /**
     * Public so that MetricsLogger.SinkAdapter can pass the raw u on to its sink.
     */
    public final u event;

    public EventHandle() {
        this(null);
    }

    public final SpanHandle getSpan() {
        u event = this.event;
        return event != null ? new SpanHandle(event.a()) : new SpanHandle();
    }

    @Override
    public final String toString() {
        u event = this.event;
        return event == null ? "" : event.toString();
    }

    public EventHandle(u event) {
        this.event = event;
    }
}
