/*
 * Defines a message with a Point3, a float base value and a list of float values, plus a builder
 * that appends values one at a time. Each addValue call first runs ensureValuesMutable on the
 * message held by the builder, then appends. That method replaces values with at.a(values) when
 * a() on the current object reports false. The dispatch method a supplies instances, builders, the
 * default instance and one shared parser, chosen by index.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.as;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bc;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class HeadingSamples extends at<HeadingSamples, HeadingSamples.HeadingSamplesBuilder> implements ci {
    private static volatile cp<HeadingSamples> PARSER;
    public static final HeadingSamples DEFAULT_INSTANCE = new HeadingSamples();
    public int bitField0;
    public Point3 point;
    public float baseValue;
    /**
     * Every new instance starts with values pointing at the one static as.b object; point starts
     * null.
     */
    public bc values = as.b;

    static {
        at.a(HeadingSamples.class, DEFAULT_INSTANCE);
    }

    private HeadingSamples() {
    }

    /**
     * Leaves values untouched when a() returns true, so repeated appends do not replace the list
     * again once a() reports true.
     */
    final void ensureValuesMutable() {
        bc currentValues = this.values;
        if (!currentValues.a()) {
            this.values = at.a(currentValues);
        }
    }

    // Dispatches the message's generic operations by method index.
    @Override
    protected final Object a(int method, Object obj) {
        // Method numbers run 1 to 7; subtracting one makes the checks compare against 0 to 6, and
        // anything outside that range throws.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        if (i == 3) {
            return new HeadingSamples();
        }
        if (i == 4) {
            return new HeadingSamplesBuilder();
        }
        if (i == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i != 6) {
            throw new UnsupportedOperationException();
        }
        // The volatile read avoids locking once PARSER is set, and the recheck inside synchronized
        // prevents a second parser when two threads race.
        cp parser = PARSER;
        if (parser == null) {
            synchronized (HeadingSamples.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public static final class HeadingSamplesBuilder extends at.b<HeadingSamples, HeadingSamplesBuilder> implements ci {
        HeadingSamplesBuilder() {
            super(HeadingSamples.DEFAULT_INSTANCE);
        }

        public final HeadingSamplesBuilder addValue(float value) {
            // The flag is cleared right after p(), so later appends skip that call until it is set
            // again.
            if (c_3) {
                p();
                c_3 = false;
            }
            HeadingSamples message = (HeadingSamples) this.b_4;
            // Running this before the append keeps the float out of the as.b object that other
            // fresh instances also hold.
            message.ensureValuesMutable();
            message.values.a(value);
            return this;
        }
    }
}
