/*
 * LatLng2 keeps two public double fields, lat_ and lng_, both zero on a new instance, and creates
 * its shared DEFAULT_INSTANCE once in the static initializer. Its method a lowers the request
 * number by one and returns a constant, a fresh instance or builder, the shared default, or a
 * parser assigned at most once.
 */
package com.google.android.libraries.navigation.internal.geo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class LatLng2 extends at<LatLng2, LatLng2.LatLngBuilder> implements ci {
    public static final LatLng2 DEFAULT_INSTANCE;
    private static volatile cp<LatLng2> PARSER;
    public double lat_;
    public double lng_;

    static {
        DEFAULT_INSTANCE = new LatLng2();
        at.a(LatLng2.class, DEFAULT_INSTANCE);
    }

    private LatLng2() {}

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LatLng2();
            case 4:
                return new LatLngBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is first read into a local without locking, then rechecked
                // under the class lock. Two threads that both see null on first use therefore end
                // up with the same parser, and later calls skip the lock entirely.
                cp<LatLng2> parser = PARSER;
                if (parser == null) {
                    synchronized (LatLng2.class) {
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

    public static final class LatLngBuilder extends at.b<LatLng2, LatLngBuilder> implements ci {
        LatLngBuilder() {
            super(LatLng2.DEFAULT_INSTANCE);
        }
    }
}
