/*
 * Route event pairing the inherited snapshot with a FailureReason, one of the three values of the
 * nested enum.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.navigationevent.DestinationSnapshot;

public class RouteFailure extends RouteEvent {
    public final FailureReason reason;


    public enum FailureReason {
        NETWORK_FAILURE,
        OFFLINE_FAILURE,
        OTHER_FAILURE
    }

    /**
     * Takes the reason first and the snapshot second, the reverse of the other events here that
     * take a snapshot.
     */
    public RouteFailure(FailureReason reason, DestinationSnapshot route) {
        super(route);
        this.reason = reason;

    }
}
