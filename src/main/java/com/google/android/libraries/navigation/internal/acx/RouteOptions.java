/*
 * Declares a message class holding a ParkingSearchRequest and an int, built like the other route
 * classes with two differences. It extends at.c and implements at.f_2, and its Builder extends
 * at.d with the same interface rather than at.b and ci. Its method a serves the same indexed
 * requests, and the parser is made on first demand.
 */
package com.google.android.libraries.navigation.internal.acx;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class RouteOptions extends at.c<RouteOptions, RouteOptions.Builder> implements at.f_2<RouteOptions, RouteOptions.Builder> {
    private static volatile cp<RouteOptions> parser;
    public static final RouteOptions defaultInstance;
    public ParkingSearchRequest data;
    public int value;
    private byte memoizedIsInitialized = (byte) 2;

    private RouteOptions() {
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        // For example, methodToInvoke 4 maps to case 3 and returns a fresh RouteOptions, which the
        // private constructor leaves with data null and value 0. A value of 6 maps to case 5 and
        // returns the one shared defaultInstance instead.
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
                return new RouteOptions();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // parser is created lazily with double-checked locking
                cp<RouteOptions> parser_ = parser;
                if (parser_ == null) {
                    synchronized (RouteOptions.class) {
                        parser_ = parser;
                        if (parser_ == null) {
                            parser_ = new at.a<RouteOptions>(defaultInstance);
                            parser = parser_;
                        }
                    }
                }
                return parser_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.d<RouteOptions, RouteOptions.Builder> implements at.f_2<RouteOptions, RouteOptions.Builder> {
        Builder() {
            super(RouteOptions.defaultInstance);
        }
    }

    static {
        // The instance is stored in defaultInstance before at.a receives it, so code reached from
        // that call already sees the field set.
        RouteOptions defaultInstance_ = new RouteOptions();
        defaultInstance = defaultInstance_;
        at.a(RouteOptions.class, defaultInstance_);
    }

}
