/*
 * Defines a message type with three int fields, depth, height and width, each zero on a new
 * instance. Callers get the memoized flag, new instances, builders, the default instance or the
 * shared lazily created parser by passing an index from 1 to 7 to a(int, Object).
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Dimensions extends at<Dimensions, Dimensions.DimensionsBuilder> implements ci {

    /**
     * Set in the field declaration, which runs before the static block below, so the class is
     * never registered with a null instance.
     */
    public static final Dimensions DEFAULT_INSTANCE = new Dimensions();
    private static volatile cp<Dimensions> PARSER;
    public int depth;
    public int height;
    public int width;
    /**
     * Starts at 2, which is neither 0 nor 1, so reading it before case 1 has stored anything
     * returns 2.
     */
    private byte memoizedIsInitialized = 2;

    // Handles the generated-message operation selected by the given index.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i of 1 to 7 onto cases 0 to 6; i of 0, 8 or any other value falls
        // to default and throws.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Stores 1 for any non-null obj and 0 for null.
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return a(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                        });
            case 3:
                return new Dimensions();
            case 4:
                return new DimensionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once into a local keeps the common path to one
                // volatile read, and the second check under the class lock keeps two racing
                // threads from each creating a parser.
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class DimensionsBuilder
            extends at.b<Dimensions, DimensionsBuilder>
            implements ci {

        DimensionsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /**
     * Private, so new instances come only from case 3 and the default instance.
     */
    private Dimensions() {

    }

    static {
        a(Dimensions.class, DEFAULT_INSTANCE);
    }
}
