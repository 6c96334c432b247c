/*
 * Holds an Anchor origin plus start and end positions, each a nested Point2 carrying a LatLngProto
 * location with an index and an offset. Both classes answer the same integer selectors, each
 * keeping its own default instance and lazily built parser, locked on its own class object. Unlike
 * Point2, RouteLocation records the outcome of selector 2 in memoizedIsInitialized and returns it
 * for selector 1.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;

public final class RouteLocation extends at<RouteLocation, RouteLocation.Builder> implements ci {
    public static final RouteLocation DEFAULT_INSTANCE;
    private static volatile cp<RouteLocation> PARSER;
    public int bitField0;
    public Anchor origin;
    /**
     * 2 is the value before selector 2 has ever run; that selector overwrites it with 0 or 1, so 2
     * means nothing has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    public Point2 start;
    public Point2 end;

    private RouteLocation() {
    }

    public static final class Builder extends at.b<RouteLocation, Builder> implements ci {
        Builder() {
            super(RouteLocation.DEFAULT_INSTANCE);
        }
    }

    /**
     * Nested message with its own DEFAULT_INSTANCE and PARSER, separate from RouteLocation's, so
     * the two never share a parser.
     */
    public static final class Point2 extends at<Point2, Point2.Builder> implements ci {
        public static final Point2 DEFAULT_INSTANCE;
        private static volatile cp<Point2> PARSER;
        public int bitField0;
        public LatLngProto location;
        public int index;
        public int offset;

        private Point2() {
        }

        public static final class Builder extends at.b<Point2, Builder> implements ci {
            Builder() {
                super(Point2.DEFAULT_INSTANCE);
            }
        }

        // Generated message dispatch; the index selects the requested operation.
        @Override
        protected final Object a(int i, Object obj) {
            // Selector 1 always yields 1 and selector 2 stores nothing, so a Point2 keeps no such
            // state the way the enclosing RouteLocation does.
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new Point2();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    cp<Point2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Point2.class) {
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

        static {
            Point2 point2 = new Point2();
            DEFAULT_INSTANCE = point2;
            a(Point2.class, point2);
        }
    }

    // Generated message dispatch; the index selects the requested operation.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns whatever selector 2 last stored, or 2 if it has not run.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null obj records 0 and any non-null obj records 1; for example a(2, null)
                // followed by a(1, null) returns 0.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            case 2:
                return a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new RouteLocation();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as Point2, but on RouteLocation.class, so building
                // the outer parser does not contend with the nested one.
                cp<RouteLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteLocation.class) {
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

    static {
        // DEFAULT_INSTANCE is assigned before the registering call, so the field is already set
        // when that call runs.
        RouteLocation routeLocation = new RouteLocation();
        DEFAULT_INSTANCE = routeLocation;
        a(RouteLocation.class, routeLocation);
    }
}
