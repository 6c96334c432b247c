/*
 * Groups a LocationUpdate, a RouteList and a Timestamp in three mutable public fields, each null
 * until a caller assigns it.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;
import com.google.android.libraries.navigation.internal.route.RouteList;

public class RouteBundle {
    public LocationUpdate route;
    public RouteList header;
    public Timestamp details;
}
