/*
 * Connects a map context with an event bus in both directions. It attaches location and route
 * listeners to the map's event hub, and those listeners post onto the bus. Bus events routed back
 * through SubscriberBinder update the context's tracking mode and location or call its change
 * hooks. RouteEventSubscriber owns one registry per context and calls unregister to detach both
 * hub listeners.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.apps.gmm.map.api.model.RouteEventData;
import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.mapdata.LocationUpdate;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.proto.Listener;
import com.google.android.libraries.navigation.internal.proto.Listeners;
import com.google.android.libraries.navigation.internal.tracking.TrackingState;

final class ListenerRegistry {
    /**
     * Stays null until registerRouteListener runs, which is why unregister checks it before
     * removing.
     */
    private Listener<LayerUpdate, RouteEventData> routeListener;
    /**
     * Public because SubscriberBinder calls the context's change hooks directly through this
     * field.
     */
    public final MapContext host;
    /**
     * Starts as Listeners.EMPTY, so unregister always hands removeLocationListener a non-null
     * listener, even if registerLocationListener never ran.
     */
    private Listener<LocationUpdate, RouteEventData> locationListener = Listeners.EMPTY;

    public ListenerRegistry(MapContext mapContext) {
        this.host = mapContext;
    }

    final void registerLocationListener(EventBus eventBus) {
        this.locationListener = new LocationEventListener(eventBus);
        this.host.getMap().getEventHub().addLocationListener(this.locationListener);
    }

    final void registerRouteListener(EventBus eventBus) {
        this.routeListener = new RouteEventListener(eventBus);
        this.host.getMap().getEventHub().addRouteListener(this.routeListener);
    }

    final void unregister() {
        this.host.getMap().getEventHub().removeLocationListener(this.locationListener);
        Listener<LayerUpdate, RouteEventData> listener = this.routeListener;
        if (listener != null) {
            this.host.getMap().getEventHub().removeRouteListener(listener);
        }
    }

    public final void handleLocationUpdate(TrackingState trackingState) {
        // Reached from the bus through SubscriberBinder index 1, which is registered with
        // ExecutorType.UI_THREAD.
        this.host.setTrackingMode(trackingState.mode);
    }

    public final void handleRouteUpdate(CalloutParametersAccess calloutParametersAccess) {
        // The value inside the callout parameters is cast to GmmLocation; a value of any other
        // type throws ClassCastException.
        this.host.setLocation((GmmLocation) calloutParametersAccess.getValue());
    }
}
