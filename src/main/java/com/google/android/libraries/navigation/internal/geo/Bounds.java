/*
 * Bounds keeps four public double fields for minimum and maximum latitude and longitude, each zero
 * until set. Its static initializer builds one shared DEFAULT_INSTANCE and passes it to at.a. The
 * method a answers numbered requests. It lowers the number by one and returns a constant, a fresh
 * Bounds, a fresh BoundsBuilder, the shared default, or a parser built lazily. Any other number
 * throws.
 */
package com.google.android.libraries.navigation.internal.geo;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Bounds extends at<Bounds, Bounds.BoundsBuilder> implements ci {
    public static final Bounds DEFAULT_INSTANCE;
    private static volatile cp<Bounds> PARSER;
    public double maxLat_;
    public double maxLng_;
    public double minLat_;
    public double minLng_;

    static {
        DEFAULT_INSTANCE = new Bounds();
        at.a(Bounds.class, DEFAULT_INSTANCE);
    }

    private Bounds() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Request numbers 1 to 7 map to cases 0 to 6. For example, 7 reaches case 6 and returns
        // the parser, while 0 or 8 falls to default and throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Bounds();
            case 4:
                return new BoundsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<Bounds> parser = PARSER;
                if (parser == null) {
                    synchronized (Bounds.class) {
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

    public static final class BoundsBuilder extends at.b<Bounds, BoundsBuilder> implements ci {
        BoundsBuilder() {
            super(Bounds.DEFAULT_INSTANCE);
        }
    }
}
