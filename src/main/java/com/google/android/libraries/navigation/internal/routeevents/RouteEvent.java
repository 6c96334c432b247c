/*
 * Base for route events holding one final DestinationSnapshot, set by a constructor that only code
 * in this package can call.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteEvent {
    public final DestinationSnapshot route;

    RouteEvent(DestinationSnapshot route) {
        this.route = route;
    }
}
