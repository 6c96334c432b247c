/*
 * Holds a Route, a Location, or neither, as built by ofRoute, ofLocation and empty. The has
 * methods report which one is present. getEither returns the route when one is set, and otherwise
 * the location, as an Endpoint.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.navigationevent.Endpoint;
import com.google.android.libraries.navigation.internal.navigationevent.Location;
import com.google.android.libraries.navigation.internal.navigationevent.Route;
import com.google.android.libraries.navigation.internal.zt.ak;

@ScopeMarker
public class RouteOrLocation {
    private final Location location;
    private final Route route;

    /**
     * Both fields are null, so hasValue, hasRoute and hasLocation all return false.
     */
    public static RouteOrLocation empty() {
        return new RouteOrLocation(null, null);
    }

    public final boolean hasValue() {
        return hasLocation() || hasRoute();
    }

    /**
     * The route takes precedence, and on an empty instance the value handed to ak.a is the null
     * location.
     */
    public final Endpoint getEither() {
        return ak.a(hasRoute() ? this.route : this.location);
    }

    public final boolean hasRoute() {
        return this.route != null;
    }

    public final Route getRoute() {
        return ak.a(this.route);
    }

    public final boolean hasLocation() {
        return this.location != null;
    }

    public final Location getLocation() {
        return ak.a(this.location);
    }

    // At most one of route and location may be set.
    private RouteOrLocation(Route route, Location location) {
        // z stays true unless both arguments are non-null; for example, (route, null) or (null,
        // null) gives true, and (route, location) gives false.
        boolean z = true;
        if (route != null && location != null) {
            z = false;
        }
        ak.a(z);
        this.route = route;
        this.location = location;
    }

    public static RouteOrLocation ofRoute(Route route) {
        return new RouteOrLocation(ak.a(route), null);
    }

    public static RouteOrLocation ofLocation(Location location) {
        return new RouteOrLocation(null, ak.a(location));
    }
}
