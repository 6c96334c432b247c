/*
 * Supplies TrafficRequestFactory instances. create stores three suppliers: one for the event bus,
 * one for the request dispatcher and one for the incident filter. Each call to a() wraps those
 * same suppliers in a new TrafficRequestFactory. Nothing is obtained from them here; the factory
 * calls a() on them only later, inside its own create.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.filter.IncidentFilter;

public final class TrafficFactoryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

    private final com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<RequestDispatcher> requestDispatcherProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<IncidentFilter> incidentFilterProvider;

    private TrafficFactoryProvider(com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<RequestDispatcher> requestDispatcherProvider, com.google.android.libraries.navigation.internal.agp.a<IncidentFilter> incidentFilterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.requestDispatcherProvider = requestDispatcherProvider;
        this.incidentFilterProvider = incidentFilterProvider;
    }

    /**
     * No null checks happen here. A null supplier surfaces only when a() runs, because
     * TrafficRequestFactory's constructor then throws NullPointerException naming argument index
     * 1, 2 or 3.
     */
    public static TrafficFactoryProvider create(com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<RequestDispatcher> requestDispatcherProvider, com.google.android.libraries.navigation.internal.agp.a<IncidentFilter> incidentFilterProvider) {
        return new TrafficFactoryProvider(eventBusProvider, requestDispatcherProvider, incidentFilterProvider);
    }

    @Override
    public final Object a() {
        // Every call returns a distinct factory, but all of those factories share the three
        // supplier objects held by this instance.
        return newFactory(eventBusProvider, requestDispatcherProvider, incidentFilterProvider);
    }

    private static TrafficRequestFactory newFactory(com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<RequestDispatcher> requestDispatcherProvider, com.google.android.libraries.navigation.internal.agp.a<IncidentFilter> incidentFilterProvider) {
        return new TrafficRequestFactory(eventBusProvider, requestDispatcherProvider, incidentFilterProvider);
    }
}
