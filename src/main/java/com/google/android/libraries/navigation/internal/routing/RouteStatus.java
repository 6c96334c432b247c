/*
 * Defines a message holding a bit field, a TrafficProtos.TrafficInfo value, and a ParkingSpotInfo
 * value stored in a field named progress. It extends at directly and implements ci, with a Builder
 * based on at.b. Its one shared DEFAULT_INSTANCE is set up in a static initializer. Generic
 * operations go through a(int, Object), which keys a switch on the code minus one.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSpotInfo;
import com.google.android.libraries.navigation.internal.traffic.TrafficProtos;

public final class RouteStatus extends at<RouteStatus, RouteStatus.Builder> implements ci {
    public static final RouteStatus DEFAULT_INSTANCE;
    private static volatile cp<RouteStatus> PARSER;
    public int bitField;
    public TrafficProtos.TrafficInfo traffic;
    public ParkingSpotInfo progress;
    /**
     * Written only in case 1 of a: it reads 2 before that, then 0 for a null argument and 1 for
     * any other.
     */
    private byte memoizedIsInitialized = 2;

    private RouteStatus() {
    }

    static {
        RouteStatus defaultInstance = new RouteStatus();
        DEFAULT_INSTANCE = defaultInstance;
        a(RouteStatus.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteStatus();
            case 4:
                return new Builder();
            case 5:
                // This is the same object as DEFAULT_INSTANCE every time, so its public fields are
                // shared by all callers.
                return DEFAULT_INSTANCE;
            case 6:
                cp<RouteStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteStatus.class) {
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

    public static final class Builder extends at.b<RouteStatus, Builder> implements ci {
        Builder() {
            super(RouteStatus.DEFAULT_INSTANCE);
        }
    }
}
