/*
 * Defines a message with two ints, count and totalLag, and a builder with no setters of its own.
 * LocationUpdate uses it as the value type of its lagTimings map. The dispatch method a answers
 * each supported index with a new instance, a builder, the default instance or a lazily created
 * parser.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LagTiming extends at<LagTiming, LagTiming.LagTimingBuilder> implements ci {
    private static volatile cp<LagTiming> PARSER;
    public static final LagTiming DEFAULT_INSTANCE = new LagTiming();
    public int bitField0;
    public int count;
    public int totalLag;

    static {
        // Runs once at class initialization, after DEFAULT_INSTANCE is set, so at.a receives a
        // constructed instance.
        at.a(LagTiming.class, DEFAULT_INSTANCE);
    }

    private LagTiming() {
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Example: method 6 gives i = 5 and returns DEFAULT_INSTANCE, while method 8 gives i = 7
        // and throws UnsupportedOperationException.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new LagTiming();
        }
        if (i == 4) {
            return new LagTimingBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // Double-checked locking on the volatile PARSER yields one parser per class, even under
        // concurrent first calls.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (LagTiming.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class LagTimingBuilder extends at.b<LagTiming, LagTimingBuilder> implements ci {
        LagTimingBuilder() {
            super(LagTiming.DEFAULT_INSTANCE);
        }
    }
}
