/*
 * Defines a message holding a bit field, a RouteSegment2 in the field named info, and a
 * WaypointInfo; GuidanceRequest stores one of these in its preferences field. The class creates
 * its shared DEFAULT_INSTANCE during initialization. Every generic operation is routed through
 * a(int, Object), whose switch maps codes 1 to 7 onto its seven cases.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class WaypointUpdate extends at<WaypointUpdate, WaypointUpdate.Builder> implements ci {
    public static final WaypointUpdate DEFAULT_INSTANCE;
    private static volatile cp<WaypointUpdate> PARSER;
    public int bitField;
    public RouteSegment2 info;
    public WaypointInfo waypoint;
    /**
     * Holds 2 until case 1 of a runs, then 0 or 1 depending on whether that call passed null.
     */
    private byte memoizedIsInitialized = 2;

    private WaypointUpdate() {
    }

    static {
        WaypointUpdate defaultInstance = new WaypointUpdate();
        DEFAULT_INSTANCE = defaultInstance;
        a(WaypointUpdate.class, defaultInstance);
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
                return at.a(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new WaypointUpdate();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<WaypointUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (WaypointUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Because PARSER is volatile, a thread that reads it as non-null also
                            // sees the parser fully constructed.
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
     * Like the other builders here that extend at.b, it pairs with a message that extends at
     * directly.
     */
    public static final class Builder extends at.b<WaypointUpdate, Builder> implements ci {
        Builder() {
            super(WaypointUpdate.DEFAULT_INSTANCE);
        }
    }
}
