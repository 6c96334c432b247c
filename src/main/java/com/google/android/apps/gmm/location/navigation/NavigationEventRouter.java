package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.observation.d;
import com.google.android.libraries.navigation.internal.location4.g_2;

/**
 * Routes accurate location fixes to the navigation trackers and manages their event bus
 * registration.
 */
public final class NavigationEventRouter {
    private final com.google.android.libraries.navigation.internal.mo.g_2 dispatcher;
    private final SpeedTrackingDispatcher navigationHandler;
    private final NavigationTracker trackerHandler;
    private final HeadingTracker reporterHandler;
    public final InertialsDispatcher stateTracker;
    /**
     * Long.MIN_VALUE plus 5000 stays negative without overflow, so no fix is blocked before the
     * first Car-GPS fix.
     */
    private long lastCarGpsTimeMs = Long.MIN_VALUE;

    /**
     * Creates a new event router and its trackers.
     * @param configSettings configuration settings
     * @param calendar clock
     * @param dispatcher event bus
     * @param log recorder passed to the state tracker
     * @param locationDispatcher passed to the state tracker
     */
    public NavigationEventRouter(com.google.android.libraries.navigation.internal.ne.e_2 configSettings, com.google.android.libraries.navigation.internal.tj.a calendar, com.google.android.libraries.navigation.internal.mo.g_2 dispatcher, com.google.android.libraries.navigation.internal.qj.c log, LocationDispatcher locationDispatcher) {
        this.dispatcher = dispatcher;
        this.navigationHandler = new SpeedTrackingDispatcher(calendar, dispatcher);
        this.trackerHandler = new NavigationTracker(calendar);
        this.reporterHandler = new HeadingTracker(calendar);
        this.stateTracker = new InertialsDispatcher(calendar, dispatcher, log, locationDispatcher, configSettings);
    }

    /**
     * Routes accurate location fixes to the trackers.
     * @param location the user's location
     * @return the given location
     */
    public final g_2 filterLocation(g_2 location) {
        // Accuracy must be strictly below 150. Fixes failing any check skip the trackers but are
        // still returned.
        if (location != null && location.k() && (location.hasAccuracy() && location.getAccuracy() < 150.0)) {
            // Every Car-GPS fix restarts the window. Other providers are held off while their c()
            // is below lastCarGpsTimeMs + 5000.
            if (location.getProvider().equals("Car-GPS")) {
                this.lastCarGpsTimeMs = location.c();
            } else if (location.c() < lastCarGpsTimeMs + 5000) {
                // Other providers are ignored for 5 seconds after a car GPS fix.
                return location;
            }

            // The router returns the same instance it passes to the trackers.
            this.navigationHandler.onLocationChanged(location);
            this.trackerHandler.onLocationChanged(location);
            this.stateTracker.onLocation(location);
        }
        return location;
    }

    /**
     * Unregisters all trackers from the event bus and releases the state tracker.
     */
    public final void unregisterAll() {
        this.dispatcher.d(this.navigationHandler);
        this.dispatcher.d(this.trackerHandler);
        this.dispatcher.d(this.reporterHandler);

        // stateTracker leaves the bus before release() is called.
        this.dispatcher.d(this.stateTracker);
        this.stateTracker.release();
    }

    /**
     * Registers the trackers on the event bus.
     * @param navigationState passed to the state tracker before it is registered
     */
    public final void registerSubscribers(NavigationStateProto navigationState) {
        NavigationSubscriber.register(dispatcher, this.navigationHandler);
        VehicleEventSubscriber.register(dispatcher, this.trackerHandler);
        DispatchSubscriber.register(dispatcher, this.reporterHandler);

        // The navigation state is set before registration so it is in place when the first event
        // is delivered.
        this.stateTracker.setNavigationState(navigationState);
        LocationEventSubscriber2.register(dispatcher, this.stateTracker);
    }

    /**
     * Passes the event source to each tracker.
     * @param eventSource the source handed to the trackers
     */
    public final void dispatchEvent(d eventSource) {
        // Every tracker receives the same source.
        this.navigationHandler.setListener(eventSource);
        this.trackerHandler.setListener(eventSource);
        this.reporterHandler.setListener(eventSource);
        this.stateTracker.setListener(eventSource);
    }
}
