/*
 * Route event carrying, besides the snapshot, a RouteSource, a GmmLocation named request, and a
 * RerouteReason from the nested three-value enum.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;
import com.google.android.libraries.navigation.internal.routing.RouteSource;

public class RouteReroute extends RouteEvent {
    public final RerouteReason reason;
    public final RouteSource source;
    public final GmmLocation request;

    public enum RerouteReason {
        NEW_OR_REROUTE,
        ALTERNATE,
        SILENT_REROUTE
    }

    /**
     * Arguments come as route, source, request, reason, which differs from the field declaration
     * order; all four are stored without checks.
     */
    public RouteReroute(DestinationSnapshot route, RouteSource source, GmmLocation request, RerouteReason reason) {
        super(route);
        this.source = source;
        this.request = request;
        this.reason = reason;
    }
}
