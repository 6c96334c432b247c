/*
 * Defines a message class holding a ParkingSearchRequest and an int, whose single method a answers
 * requests by index: the memoized byte, schema info, a new instance, a new Builder, the shared
 * default instance, or the parser. The static block builds the default instance when the class
 * loads. Both the Builder and the parser are seeded from that default instance, so it must exist
 * before either is made.
 */
package com.google.android.libraries.navigation.internal.acx;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class RouteConfig extends at<RouteConfig, RouteConfig.Builder> implements ci {
    private static volatile cp<RouteConfig> parser;
    public static final RouteConfig defaultInstance;
    public ParkingSearchRequest data;
    public int value;
    /**
     * Starts at 2, a value that neither branch of case 1 writes. Case 1 then stores 0 for a null
     * argument and 1 otherwise, and case 0 returns whatever is current.
     */
    private byte memoizedIsInitialized = (byte) 2;

    private RouteConfig() {
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // Indexes are one-based: methodToInvoke 1 reaches case 0 and 7 reaches case 6, while 0, 8
        // or any other value falls to default and throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                // message schema info
                return at.a(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new RouteConfig();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // parser is created lazily with double-checked locking
                cp<RouteConfig> parser_ = parser;
                if (parser_ == null) {
                    synchronized (RouteConfig.class) {
                        parser_ = parser;
                        if (parser_ == null) {
                            parser_ = new at.a<RouteConfig>(defaultInstance);
                            parser = parser_;
                        }
                    }
                }
                return parser_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.b<RouteConfig, RouteConfig.Builder> implements ci {
        Builder() {
            super(RouteConfig.defaultInstance);
        }
    }

    static {
        RouteConfig defaultInstance_ = new RouteConfig();
        defaultInstance = defaultInstance_;
        at.a(RouteConfig.class, defaultInstance_);
    }

}
