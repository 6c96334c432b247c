/*
 * Defines a message wrapping one TrafficProtos.TrafficInfo value and a bit field; WaypointList
 * holds an instance of it in its waypoint field. Loading the class creates DEFAULT_INSTANCE and
 * passes it to at.a. The method a(int, Object) is the single dispatch point, returning the
 * initialization byte, a new instance or builder, the default instance, or a parser created once
 * under a lock.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.traffic.TrafficProtos;

public final class TrafficUpdate extends at<TrafficUpdate, TrafficUpdate.Builder> implements ci {
    public static final TrafficUpdate DEFAULT_INSTANCE;
    private static volatile cp<TrafficUpdate> PARSER;
    public int bitField;
    public TrafficProtos.TrafficInfo traffic;
    private byte memoizedIsInitialized = 2;

    private TrafficUpdate() {
    }

    static {
        TrafficUpdate defaultInstance = new TrafficUpdate();
        DEFAULT_INSTANCE = defaultInstance;
        at.a(TrafficUpdate.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        // Example: a call with nativeMethod 4 lands in case 3 and returns a new, empty
        // TrafficUpdate, while nativeMethod 0 throws UnsupportedOperationException.
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new TrafficUpdate();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<TrafficUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficUpdate.class) {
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

    /**
     * Its constructor is package-private and starts from DEFAULT_INSTANCE, the same shared object
     * that case 5 of a returns.
     */
    public static final class Builder extends at.b<TrafficUpdate, Builder> implements ci {
        Builder() {
            super(TrafficUpdate.DEFAULT_INSTANCE);
        }
    }
}
