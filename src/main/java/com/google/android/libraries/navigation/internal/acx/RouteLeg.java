/*
 * Declares a message class holding a ParkingSearchRequest and an int, with the same dispatch
 * layout as the other route classes in this package. Its method a answers indexed requests for the
 * memoized state, schema info, new instances, builders, the default instance and the parser.
 */
package com.google.android.libraries.navigation.internal.acx;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class RouteLeg extends at<RouteLeg, RouteLeg.Builder> implements ci {
    private static volatile cp<RouteLeg> parser;
    public static final RouteLeg defaultInstance;
    public ParkingSearchRequest data;
    public int value;
    private byte memoizedIsInitialized = (byte) 2;

    private RouteLeg() {
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Any non-null argument, whatever its type, records 1, and only null records 0,
                // replacing the initial 2.
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                // message schema info
                return at.a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new RouteLeg();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // parser is created lazily with double-checked locking
                cp<RouteLeg> parser_ = parser;
                // The volatile field is read once into a local. Only when that local is null does
                // the thread lock the class and read again, so two racing first calls still create
                // just one parser, and later calls skip the lock entirely.
                if (parser_ == null) {
                    synchronized (RouteLeg.class) {
                        parser_ = parser;
                        if (parser_ == null) {
                            parser_ = new at.a<RouteLeg>(defaultInstance);
                            parser = parser_;
                        }
                    }
                }
                return parser_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<RouteLeg, Builder> implements ci {
        Builder() {
            // Every new builder starts from the shared default instance. Reading
            // RouteLeg.defaultInstance here forces the outer static block to run first, so the
            // field is never seen unset.
            super(RouteLeg.defaultInstance);
        }
    }

    static {
        RouteLeg defaultInstance_ = new RouteLeg();
        defaultInstance = defaultInstance_;
        at.a(RouteLeg.class, defaultInstance_);
    }

}
