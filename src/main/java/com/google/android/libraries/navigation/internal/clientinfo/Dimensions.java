/*
 * Holds a pair of int sizes, height and width, as a message whose operations all go through a(int,
 * Object). That method returns byte 1 or null for the first two codes, then the at.a result over
 * DEFAULT_INSTANCE and a two-entry array, a new instance, a new builder, the shared default, or
 * one lazily created parser. DimensionsBuilder starts from DEFAULT_INSTANCE and adds no methods.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Dimensions extends at<Dimensions, Dimensions.DimensionsBuilder> implements ci {
    public static final Dimensions DEFAULT_INSTANCE = new Dimensions();
    private static volatile cp<Dimensions> PARSER;
    public int height;
    public int width;

    private Dimensions() {
    }

    // The index selects which generated-message operation is requested.
    @Override
    protected final Object a(int i, Object obj) {
        if (i - 1 == 0) {
            // Returns byte 1 without looking at height or width.
            return (byte) 1;
        }
        if (i - 1 == 1) {
            // The obj argument is ignored here.
            return null;
        }
        if (i - 1 == 2) {
            Object[] os = {"", ""};
            return at.a(DEFAULT_INSTANCE, "", os);
        }
        if (i - 1 == 3) {
            return new Dimensions();
        }
        if (i - 1 == 4) {
            return new DimensionsBuilder();
        }
        if (i - 1 == 5) {
            return DEFAULT_INSTANCE;
        }
        // Codes outside 1 to 7, for example 0 or 8, end here.
        if (i - 1 != 6) {
            throw new UnsupportedOperationException();
        }
        // Double-checked locking on the volatile PARSER keeps every caller on the single parser
        // stored under the class lock.
        cp<Dimensions> parser = PARSER;
        if (parser == null) {
            synchronized (Dimensions.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new at.a<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    static {
        at.a(Dimensions.class, DEFAULT_INSTANCE);
    }

    public static final class DimensionsBuilder extends at.b<Dimensions, DimensionsBuilder> implements ci {
        DimensionsBuilder() {
            super(Dimensions.DEFAULT_INSTANCE);
        }
    }
}
