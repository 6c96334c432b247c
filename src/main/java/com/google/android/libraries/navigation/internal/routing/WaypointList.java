/*
 * Defines a message with a bit field and one field, named waypoint, whose type is TrafficUpdate. A
 * static initializer creates DEFAULT_INSTANCE and passes it to a. Generic requests are handled by
 * a(int, Object), which switches on the operation code minus one.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class WaypointList extends at<WaypointList, WaypointList.Builder> implements ci {
    public static final WaypointList DEFAULT_INSTANCE;
    private static volatile cp<WaypointList> PARSER;
    public int bitField;
    /**
     * Null on a new instance; being public, it can be assigned directly by any code, without going
     * through the Builder.
     */
    public TrafficUpdate waypoint;
    private byte memoizedIsInitialized = 2;

    private WaypointList() {
    }

    static {
        WaypointList defaultInstance = new WaypointList();
        DEFAULT_INSTANCE = defaultInstance;
        a(WaypointList.class, defaultInstance);
    }

    @Override
    protected final Object a(int nativeMethod, Object object) {
        switch (nativeMethod - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Only whether the argument is null matters; the object itself is not kept.
                memoizedIsInitialized = (byte) (object == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"", ""};
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new WaypointList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<WaypointList> parser = PARSER;
                // The first caller to find PARSER null takes the lock; later callers see the
                // stored parser and skip locking.
                if (parser == null) {
                    synchronized (WaypointList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Raised for any code outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<WaypointList, Builder> implements ci {
        Builder() {
            super(WaypointList.DEFAULT_INSTANCE);
        }
    }
}
