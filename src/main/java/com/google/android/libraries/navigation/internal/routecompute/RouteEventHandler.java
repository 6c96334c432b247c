/*
 * Forwards routing events to a shared RoutingSession, and most handlers lock on the session object
 * so its fields change and its listeners run under one lock. A route-or-location event feeds the
 * session's route tracker first, then the progress listener, then a one-time arrival notice. Three
 * other handlers relay route-complete, annotation-marker and route-request events to whatever
 * listener or requester the session holds.
 */
package com.google.android.libraries.navigation.internal.routecompute;

import com.google.android.libraries.navigation.internal.routeevents.RouteReroute;
import com.google.android.libraries.navigation.internal.routeevents.RouteEvent;
import com.google.android.libraries.navigation.internal.routeapi.AnnotationMarkerListener;
import com.google.android.libraries.navigation.internal.routeapi.ProgressListener;
import com.google.android.libraries.navigation.internal.routeapi.RouteCompleteListener;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;

final class RouteEventHandler {
    private final RoutingSession session;

    RouteEventHandler(RoutingSession session) {
        this.session = session;
    }

    public final void onRouteOrLocation(RouteOrLocation event) {
        synchronized(this.session) {
            // Events are dropped unless the session and its routes are both active; events without
            // a route event are ignored too.
            if (this.session.active && this.session.routes.isActive()) {
                if (event.hasRouteEvent()) {
                    RouteEvent routeEvent = event.getRouteEvent();
                    // Stale route events return before any session state changes, so
                    // locationReceived is not set for them.
                    if (this.session.isStale(routeEvent)) {
                        return;
                    }
                    RoutingSession session = this.session;
                    session.locationReceived = true;
                    // The last known device location may be null, which the tracker accepts, and
                    // is passed with the route event and the routes' current location update.
                    session.routeTracker.onLocationUpdate(
                            this.session.locationProvider.getLastLocation(),
                            routeEvent,
                            this.session.routes.getLocationUpdate());
                    if (this.session.progressListener != null) {
                        ProgressListener listener = this.session.progressListener;
                        routeEvent.routeSupplier.get();
                        listener.onProgress();
                    }

                    if (routeEvent.arrived && this.session.arrivalListener != null) {
                        // The flag is set before the call, so later arrived events skip the
                        // listener while it stays true; the second argument is true only when the
                        // routes are not partial.
                        if (!this.session.arrivalNotified) {
                            this.session.arrivalNotified = true;
                            this.session.arrivalListener.onArrival(
                                    this.session.routes.getLocationUpdate(),
                                    !this.session.routes.isPartial());
                        }
                    }
                }

            }
        }
    }

    public final void onRouteComplete() {
        synchronized (session) {
            RouteCompleteListener listener = session.routeCompleteListener;
            if (listener != null) {
                listener.onRouteComplete();
            }
        }
    }

    public final void onAnnotationMarker() {
        synchronized (session) {
            AnnotationMarkerListener listener = session.annotationMarkerListener;
            if (listener != null) {
                listener.onAnnotationMarker();
            }
        }
    }

    /**
     * This handler synchronizes on itself rather than on the session.
     */
    public final synchronized void onRouteRequest() {
        this.session.routeRequester.requestRoute();
    }

    public final void onReroute(RouteReroute event) {
        synchronized (this.session) {
        }
    }
}
