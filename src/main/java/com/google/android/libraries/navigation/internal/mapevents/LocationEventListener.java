/*
 * Turns each location update from the map event hub into a TrackingConfig event on the bus. The
 * hub passes a LocationUpdate together with RouteEventData. publish combines three parts: the
 * update transformed with the event's context and an empty optional, a route query from
 * RouteEventSubscriber.buildRouteRequest, and the event's extras.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.apps.gmm.map.api.model.RouteEventData;
import com.google.android.libraries.navigation.internal.base.EmptyValue;
import com.google.android.libraries.navigation.internal.base.OptionalValue;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.mapdata.LocationUpdate;
import com.google.android.libraries.navigation.internal.proto.Listener;
import com.google.android.libraries.navigation.internal.transform.EventTransformer;

final class LocationEventListener implements Listener {
    private final EventBus eventBus;
    /**
     * All posts go through this field, which the constructor sets to the given bus.
     */
    private EventBus target;

    LocationEventListener(EventBus eventBus) {
        this.eventBus = eventBus;
        this.target = eventBus;
    }

    @Override
    public final boolean test(Object obj) {
        LocationUpdate locationUpdate = (LocationUpdate) obj;
        // Accepts every update; the only check is the cast, which throws ClassCastException for
        // any other type.
        return true;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        publish((LocationUpdate) obj, (RouteEventData) obj2);
    }

    private final void publish(LocationUpdate locationUpdate, RouteEventData eventData) {
        this.target.post(new TrackingConfig(EventTransformer.transform(locationUpdate, eventData.context, (OptionalValue) EmptyValue.INSTANCE), RouteEventSubscriber.buildRouteRequest(eventData.routeHandle, eventData.primary, eventData.queryFactory, eventData.request), eventData.extras));
    }
}
