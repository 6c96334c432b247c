/*
 * Declares a message with no fields of its own. The static block creates DEFAULT_INSTANCE and
 * registers it through at.a. After that, a(int, Object) returns, for requests 1 to 7, a byte 1,
 * null, the at.a result over an empty array, a new Marker, a new Builder seeded with the default,
 * the default itself, or one lazily made parser.
 */
package com.google.android.libraries.navigation.internal.aeb;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class Marker extends at<Marker, Marker.Builder> implements ci {
    public static final Marker DEFAULT_INSTANCE;
    private static volatile cp<Marker> PARSER;

    public static final class Builder extends at.b<Marker, Builder> implements ci {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        Marker marker = new Marker();
        DEFAULT_INSTANCE = marker;
        at.a(Marker.class, marker);
    }

    private Marker() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[0];
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Marker();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp parser = PARSER;
                // Checked again inside the lock so two threads that both saw null create only one
                // parser; volatile makes the stored parser fully visible to later readers.
                if (parser == null) {
                    synchronized (Marker.class) {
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
