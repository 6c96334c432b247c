/*
 * Callback that RouteEventSubscriber.subscribe attaches to the map context's readiness. When it is
 * invoked, it tells its subscriber to register its bus binding and hub listeners.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.executor.Callback;
import com.google.android.libraries.navigation.internal.mapresources.MapResourceEvent;

final class ReadyCallback implements Callback {
    private final RouteEventSubscriber owner;

    ReadyCallback(RouteEventSubscriber routeEventSubscriber) {
        this.owner = routeEventSubscriber;
    }

    @Override
    public final void accept(Object obj) {
        RouteEventSubscriber routeEventSubscriber = this.owner;
        // The event is cast but not otherwise used.
        MapResourceEvent mapResourceEvent = (MapResourceEvent) obj;
        routeEventSubscriber.register();
    }
}
