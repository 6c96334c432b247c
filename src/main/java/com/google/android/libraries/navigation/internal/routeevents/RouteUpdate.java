/*
 * Immutable wrapper around one DrivingEvents.DrivingEvent, exposed as update.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navevents2.DrivingEvents;

public class RouteUpdate {
    public final DrivingEvents.DrivingEvent update;

    public RouteUpdate(DrivingEvents.DrivingEvent update) {
        this.update = update;
    }
}
