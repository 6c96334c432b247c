/*
 * RouteEvent subtype with no fields of its own, built only from a DestinationSnapshot.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteReady extends RouteEvent {
    public RouteReady(DestinationSnapshot route) {
        super(route);
    }
}
