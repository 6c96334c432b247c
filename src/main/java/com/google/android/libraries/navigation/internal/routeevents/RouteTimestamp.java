/*
 * Immutable pair of a Timestamp object and a long millis value, stored as given, with no check
 * that the two agree.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navevents2.Timestamp;

public class RouteTimestamp {
    public final Timestamp timestamp;
    public final long millis;

    public RouteTimestamp(Timestamp timestamp, long millis) {
        this.timestamp = timestamp;
        this.millis = millis;
    }
}
