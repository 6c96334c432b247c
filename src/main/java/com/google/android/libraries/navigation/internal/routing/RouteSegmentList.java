/*
 * Defines a message made of a bit field and two lists, steps of RouteSegment2 and items of
 * RouteInfo2. A static initializer creates DEFAULT_INSTANCE and passes it to a. After that, a(int,
 * Object) answers operation codes with the initialization byte, new instances or builders, the
 * default instance, or a lazily built shared parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class RouteSegmentList extends at.c<RouteSegmentList, RouteSegmentList.Builder> implements at.f_2<RouteSegmentList, RouteSegmentList.Builder> {
    public static final RouteSegmentList DEFAULT_INSTANCE;
    private static volatile cp<RouteSegmentList> PARSER;
    public int bitField;
    private byte memoizedIsInitialized = 2;
    /**
     * Every new instance starts with both lists set to the same ct.b object, reached through a
     * cast to the raw bj type.
     */
    public bj<RouteSegment2> steps = (bj<RouteSegment2>) (bj) ct.b;
    public bj<RouteInfo2> items = (bj<RouteInfo2>) (bj) ct.b;

    private RouteSegmentList() {
    }

    static {
        RouteSegmentList defaultInstance = new RouteSegmentList();
        DEFAULT_INSTANCE = defaultInstance;
        a(RouteSegmentList.class, defaultInstance);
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
                // Unlike the arrays in the other message classes here, this one also carries the
                // element classes RouteSegment2 and RouteInfo2 among its five entries.
                Object[] objects = {"", "", RouteSegment2.class, "", RouteInfo2.class};
                return at.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteSegmentList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                cp<RouteSegmentList> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteSegmentList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // Once PARSER is set it is never cleared, so every later call returns this same
                // parser.
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends at.d<RouteSegmentList, Builder> implements at.f_2<RouteSegmentList, Builder> {
        Builder() {
            super(RouteSegmentList.DEFAULT_INSTANCE);
        }
    }
}
