/*
 * Declares a route guider's operations as instance methods: fetching or clearing the current
 * route, fetching a route by a long reference, feeding location fixes that return an EventList,
 * starting and stopping guidance, and reading progress values, step and segment indices, a
 * guidance location and an overall NavigationState.
 */
package com.google.android.libraries.geo.navcore.guider.jni;

import com.google.android.libraries.navigation.internal.state.EventList;
import com.google.android.libraries.navigation.internal.state.Location2;
import com.google.android.libraries.navigation.internal.state.NavigationState;

/**
 * Every method is final, so a subclass can add members but cannot replace any of these operations.
 */
public class RouteGuiderJni {
    public final EventList getCurrentRoute() {
        throw null;
    }

    public final void clearRoute() {
        throw null;
    }

    /**
     * Takes one fix as latitude, longitude, speed, bearing and altitude plus an isSynthetic flag,
     * and returns its result as an EventList.
     */
    public final EventList updateLocation(double latitude, double longitude, double speed, double bearing, double altitude, boolean isSynthetic) {
        throw null;
    }

    public final double getHeading() {
        throw null;
    }

    public final double getRemainingDistance() {
        throw null;
    }

    public final double getRemainingTime() {
        throw null;
    }

    public final double getSpeed() {
        throw null;
    }

    public final double getTotalDistance() {
        throw null;
    }

    public final int getLegIndex() {
        throw null;
    }

    public final boolean advance(double d) {
        throw null;
    }

    public final void start() {
        throw null;
    }

    public final void stop() {
        throw null;
    }

    public final boolean hasArrived() {
        throw null;
    }

    public final boolean isRerouting() {
        throw null;
    }

    public final boolean isRunning() {
        throw null;
    }

    public final int getSegmentIndex() {
        throw null;
    }

    public final int getStepIndex() {
        throw null;
    }

    public final Location2 getGuidance() {
        throw null;
    }

    public final EventList getRoute(long routeRef) {
        throw null;
    }

    public final NavigationState getStatus() {
        throw null;
    }

}
