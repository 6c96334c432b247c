/*
 * Declares a message class holding a NavigationProtos.RouteConfig and an int, with the indexed
 * dispatch used by the other route classes. Its method a returns memoized state, schema info,
 * fresh instances and builders, the default instance, or the lazily created parser. The default
 * instance is set up in the static block and shared by every Builder.
 */
package com.google.android.libraries.navigation.internal.acx;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.routing2.NavigationProtos;

public final class RouteWaypoint extends at<RouteWaypoint, RouteWaypoint.Builder> implements ci {
    private static volatile cp<RouteWaypoint> parser;
    public static final RouteWaypoint defaultInstance;
    /**
     * This field's type is NavigationProtos.RouteConfig from the routing2 package, not the
     * RouteConfig class in this package, even though the two names match.
     */
    public NavigationProtos.RouteConfig data;
    public int value;
    private byte memoizedIsInitialized = (byte) 2;

    private RouteWaypoint() {
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Case 1 stores 0 for null and 1 otherwise. Case 0 returns 2 until case 1 has run
                // once.
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                // message schema info
                return at.a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new RouteWaypoint();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // parser is created lazily with double-checked locking
                cp<RouteWaypoint> parser_ = parser;
                // If the first check finds a parser, no lock is taken. The second check inside the
                // lock keeps a thread that waited from replacing a parser another thread just
                // stored.
                if (parser_ == null) {
                    synchronized (RouteWaypoint.class) {
                        parser_ = parser;
                        if (parser_ == null) {
                            parser_ = new at.a<RouteWaypoint>(defaultInstance);
                            parser = parser_;
                        }
                    }
                }
                return parser_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        RouteWaypoint defaultInstance_ = new RouteWaypoint();
        defaultInstance = defaultInstance_;
        at.a(RouteWaypoint.class, defaultInstance_);
    }


    /**
     * Declaring this class after the static block makes no difference. A nested class is
     * initialized separately, and its constructor reading RouteWaypoint.defaultInstance forces the
     * outer static block to run first.
     */
    public static final class Builder extends at.b<RouteWaypoint, Builder> implements ci {
        Builder() {
            super(RouteWaypoint.defaultInstance);
        }
    }

}
