package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clearcut.x;

/**
 * Forwards start to the wrapped x's a() and stop to its b(). Both do nothing when built without an
 * x, as EventHandle.getSpan does when it has no u.
 */
public final class SpanHandle {
    private final x span;

    public SpanHandle() {
        this(null);
    }

    public final void start() {
        x span = this.span;
        if (span != null) {
            span.a();
        }
    }

    public final void stop() {
        x span = this.span;
        if (span != null) {
            span.b();
        }
    }

    public SpanHandle(x span) {
        this.span = span;
    }
}
