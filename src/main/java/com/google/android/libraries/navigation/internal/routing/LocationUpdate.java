/*
 * Defines a message carrying a bit field, a NavigationState segment, a timing wrapper and a
 * NavigationProtos.RouteConfig position. Unlike the types here that extend at.c, it extends at
 * directly, implements ci, and its Builder extends at.b. One shared default instance is set up at
 * load time, and a(int, Object) answers operation codes with the initialization byte, new objects,
 * that default instance or a cached parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.codes.Wrappers;
import com.google.android.libraries.navigation.internal.routing2.NavigationProtos;

public final class LocationUpdate extends at<LocationUpdate, LocationUpdate.Builder> implements ci {
    public static final LocationUpdate DEFAULT_INSTANCE;
    private static volatile cp<LocationUpdate> PARSER;
    public int bitField;
    public NavigationState segment;
    public Wrappers.Wrapper timing;
    public NavigationProtos.RouteConfig position;
    private byte memoizedIsInitialized = 2;

    private LocationUpdate() {
    }

    static {
        LocationUpdate defaultInstance = new LocationUpdate();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(LocationUpdate.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Any non-null argument records 1 and null records 0; the contents of a non-null
                // object are never inspected.
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new LocationUpdate();
            case 4:
                return new Builder();
            case 5:
                // Returns the shared instance itself, not a copy, so changes to its public fields
                // would be seen by every caller.
                return DEFAULT_INSTANCE;
            case 6:
                cp<LocationUpdate> parser = PARSER;
                if (parser == null) {
                    // Locking the class object and checking PARSER again means two threads that
                    // both saw null still create only one parser.
                    synchronized (LocationUpdate.class) {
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

    public static final class Builder extends at.b<LocationUpdate, Builder> implements ci {
        Builder() {
            super(LocationUpdate.DEFAULT_INSTANCE);
        }
    }
}
