/*
 * Route event that adds one GmmLocation to the inherited snapshot; the constructor's refresh_data
 * argument becomes the refreshData field.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteRefresh extends RouteEvent {
    public final GmmLocation refreshData;

    public RouteRefresh(DestinationSnapshot route, GmmLocation refresh_data) {
        super(route);
        this.refreshData = refresh_data;
    }
}
