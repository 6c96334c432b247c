/*
 * Defines a message of three public fields: an int count_, a WaypointsSource.Value source and a
 * WaypointsTarget target, with the last two null on a new instance. Its a(int, Object) switch
 * returns fresh instances and builders, the shared DEFAULT_INSTANCE and a lazily made parser. It
 * also keeps a per-instance byte that operation 2 writes from arg0 and operation 1 returns. Apart
 * from its field types it follows the same steps as RouteOptions.
 */
package com.google.android.libraries.navigation.internal.route4;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.connectivity.WaypointsTarget;
import com.google.android.libraries.navigation.internal.routing2.WaypointsSource;

public final class RouteWaypoints extends at<RouteWaypoints, RouteWaypoints.Builder> implements ci {

    private RouteWaypoints () {
        // The value 2 marks an instance on which operation 2 has not yet run, since operation 2
        // only ever stores 0 or 1. DEFAULT_INSTANCE starts at 2 as well.
        initialized = 2;
    }

    // Runtime hooks of the message, selected by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return initialized;
            case 1:
                // Remembers whether the message was found to be initialized.
                initialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                Object obj3 = at.a(DEFAULT_INSTANCE, "", objArr);
                return obj3;
            case 3:
                return new RouteWaypoints();
            case 4:
                return new RouteWaypoints.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local. Only when it is null does the thread
                // take the class lock and read again, so concurrent first calls store at most one
                // parser.
                cp parser = PARSER;
                if (parser == null) {
                    synchronized (RouteWaypoints.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public int count_;

    public WaypointsSource.Value source;

    public WaypointsTarget target;

    public static final RouteWaypoints DEFAULT_INSTANCE = new RouteWaypoints();

    private static volatile cp<RouteWaypoints> PARSER;

    private byte initialized;

    static {
        at.a(RouteWaypoints.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends at.b<RouteWaypoints, RouteWaypoints.Builder> implements ci {

        Builder () {
            super(RouteWaypoints.DEFAULT_INSTANCE);
        }
    }
}
