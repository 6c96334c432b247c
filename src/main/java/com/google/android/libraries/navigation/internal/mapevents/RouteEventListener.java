/*
 * Route version of LocationEventListener. For each LayerUpdate from the event hub, it posts a
 * TrackingConfig that pairs the unchanged update with a route query built from the RouteEventData
 * by RouteEventSubscriber.buildRouteRequest. No extras are passed.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.apps.gmm.map.api.model.RouteEventData;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.TrackingConfig;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.proto.Listener;

final class RouteEventListener implements Listener {
    private final EventBus eventBus;
    private EventBus target;

    RouteEventListener(EventBus eventBus) {
        this.eventBus = eventBus;
        this.target = eventBus;
    }

    @Override
    public final boolean test(Object obj) {
        LayerUpdate layerUpdate = (LayerUpdate) obj;
        // Accepts every update; a non-LayerUpdate argument fails the cast instead.
        return true;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        publish((LayerUpdate) obj, (RouteEventData) obj2);
    }

    private final void publish(LayerUpdate layerUpdate, RouteEventData eventData) {
        this.target.post(new TrackingConfig(layerUpdate, RouteEventSubscriber.buildRouteRequest(eventData.routeHandle, eventData.primary, eventData.queryFactory, eventData.request)));
    }
}
