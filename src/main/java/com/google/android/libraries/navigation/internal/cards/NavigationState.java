/*
 * Defines the largest message here: seven int fields, an untyped payload, and eighteen references
 * to other types, three of them RouteSegment2 (traffic, origin, target). Like the other types, its
 * hook a serves the memo flag, new instances, builders, the shared default and a once-built
 * parser, and op 2 passes a 26-entry array for its 26 fields.
 */
package com.google.android.libraries.navigation.internal.cards;

public final class NavigationState extends com.google.android.libraries.navigation.internal.aeq.at<NavigationState, NavigationState.Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<NavigationState> PARSER;
    public static final NavigationState DEFAULT_INSTANCE = new NavigationState();
    public int type;
    public int startTime;
    public int endTime;
    public int priority;
    public int retryCount;
    public int sequence;
    public int errorCode;
    /**
     * Typed as Object, so any value can be stored here and readers must check its type before
     * casting.
     */
    public Object payload;
    public com.google.android.libraries.navigation.internal.source.Source source;
    public ParkingSessionState destination;
    public Vehicle vehicle;
    /**
     * traffic, origin and target share the type RouteSegment2 but are separate fields and may hold
     * different instances.
     */
    public RouteSegment2 traffic;
    public Flag camera;
    public ConfigOverride guidance;
    public ListResponse lane;
    public RouteSegment2 origin;
    public RouteSegment2 target;
    public Route route;
    public com.google.android.libraries.navigation.internal.session.Session session;
    public Telemetry sensor;
    public LocaleInfo locale;
    public ViewportHint device;
    public NetworkStatus network;
    public ParkingAck account;
    public com.google.android.libraries.navigation.internal.region.Bounds settings;
    public ParkingSpotInfo metrics;
    /**
     * 2 until op 1 runs; it lives per instance, so setting it on one message leaves
     * DEFAULT_INSTANCE and others unchanged.
     */
    private byte memoizedIsInitialized = 2;

    static { com.google.android.libraries.navigation.internal.aeq.at.a(NavigationState.class, DEFAULT_INSTANCE); }

    /**
     * Private: within this file new instances come from op 3 and the DEFAULT_INSTANCE initializer.
     */
    private NavigationState() {}

    // Generated-message hook: the id selects which operation to run.
    @Override
    protected final Object a(int methodId, Object arg) {
        int op = methodId - 1;
        if (op == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (op == 1) {
            memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
            return null;
        } else if (op == 2) {
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
            return com.google.android.libraries.navigation.internal.aeq.at.a(DEFAULT_INSTANCE, "", objects);
        } else if (op == 3) {
            return new NavigationState();
        } else {
            if (op == 4) {
                return new Builder();
            }
            if (op == 5) {
                return DEFAULT_INSTANCE;
            }
            if (op == 6) {
                com.google.android.libraries.navigation.internal.aeq.cp<NavigationState> parser = PARSER;
                // Fast path avoids locking once a parser exists; the reread under the lock stops
                // two first callers from each storing one.
                if (parser == null) {
                    synchronized (NavigationState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.android.libraries.navigation.internal.aeq.at.b<NavigationState, Builder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        /**
         * Package-private, so outside callers obtain a builder through op 4.
         */
        Builder() {
            super(NavigationState.DEFAULT_INSTANCE);
        }
    }
}
