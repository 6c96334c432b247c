/*
 * Declares a message type with no fields of its own, laid out like Marker. DEFAULT_INSTANCE is
 * built and registered through at.a in the static block, and a(int, Object) hands out each other
 * object.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class MarkerOptions2 extends at<MarkerOptions2, MarkerOptions2.Builder> implements ci {
    public static final MarkerOptions2 DEFAULT_INSTANCE;
    private static volatile cp<MarkerOptions2> PARSER;

    public static final class Builder extends at.b<MarkerOptions2, MarkerOptions2.Builder> implements ci {
        Builder() {
            // Package-private, so code outside this package cannot construct a builder directly;
            // each one starts from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        MarkerOptions2 markerOptions2 = new MarkerOptions2();
        DEFAULT_INSTANCE = markerOptions2;
        at.a(MarkerOptions2.class, markerOptions2);
    }

    private MarkerOptions2() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Shifts i by one. 1 gives byte 1, 2 gives null, and 3 gives the at.a result over an empty
        // array. 4 to 7 give a new instance, a new Builder, the default and the parser, and any
        // other value throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MarkerOptions2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (MarkerOptions2.class) {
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
}
