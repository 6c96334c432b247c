/*
 * Route event that adds a LatLng2 location to the inherited DestinationSnapshot, both fixed when
 * the event is built.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;
import com.google.android.libraries.navigation.internal.route.LatLng2;

public class RouteStartEvent extends RouteEvent {
    public final LatLng2 location;

    public RouteStartEvent(DestinationSnapshot route, LatLng2 location) {
        super(route);
        this.location = location;
    }
}
