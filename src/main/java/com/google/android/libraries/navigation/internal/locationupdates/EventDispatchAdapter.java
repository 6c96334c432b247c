/*
 * Wires a FusedEventHandler to six event types on an event bus and routes each delivered event to
 * the matching handler method. register creates one adapter per event class, each with a distinct
 * index from 0 to 5, and registers the class-to-subscriber map with the bus under the handler.
 * dispatch switches on that index, casts the event and calls the handler. The index given at
 * registration must therefore match the case that casts to the same class.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.locationevents.CompassReading;
import com.google.android.libraries.navigation.internal.locationevents.ListeningStateEvent;
import com.google.android.libraries.navigation.internal.model.ConfigHolder;
import com.google.android.libraries.navigation.internal.routeevents.RouteReroute;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.vehicle2.SpeedLimitInfo;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class EventDispatchAdapter<T> extends AbstractSubscriber<T> {
    private final int index;

    private EventDispatchAdapter(int index, Class<?> cls, T handler) {
        // Uses the two-argument super constructor, so unlike CompassEventSubscriber no executor
        // type is requested.
        super(cls, handler);
        this.index = index;
    }

    public static void register(EventBus eventBus, FusedEventHandler fusedEventHandler) {
        ez.a eventMapBuilder = new ez.a<>();
        // Each index here must equal the dispatch case for the same event class; a mismatch would
        // make the cast in dispatch throw ClassCastException.
        eventMapBuilder.b(RouteOrLocation.class, new EventDispatchAdapter<>(0, RouteOrLocation.class, fusedEventHandler));
        eventMapBuilder.b(SpeedLimitInfo.class, new EventDispatchAdapter<>(1, SpeedLimitInfo.class, fusedEventHandler));
        eventMapBuilder.b(RouteReroute.class, new EventDispatchAdapter<>(2, RouteReroute.class, fusedEventHandler));
        eventMapBuilder.b(ConfigHolder.class, new EventDispatchAdapter<>(3, ConfigHolder.class, fusedEventHandler));
        eventMapBuilder.b(CompassReading.class, new EventDispatchAdapter<>(4, CompassReading.class, fusedEventHandler));
        eventMapBuilder.b(ListeningStateEvent.class, new EventDispatchAdapter<>(5, ListeningStateEvent.class, fusedEventHandler));
        eventBus.register(fusedEventHandler, (ez) eventMapBuilder.a());
    }

    @Override
    public final void dispatch(Object event) {
        switch (this.index) {
            case 0:
                ((FusedEventHandler) this.target).onSessionChanged((RouteOrLocation) event);
                return;
            case 1:
                ((FusedEventHandler) this.target).onSpeedLimitChanged((SpeedLimitInfo) event);
                return;
            case 2:
                ((FusedEventHandler) this.target).onReroute((RouteReroute) event);
                return;
            case 3:
                ((FusedEventHandler) this.target).onConfigChanged((ConfigHolder) event);
                return;
            case 4:
                ((FusedEventHandler) this.target).onCompassReading((CompassReading) event);
                return;
            case 5:
                ((FusedEventHandler) this.target).onListeningState((ListeningStateEvent) event);
                return;
            default:
                // Reached only for an index outside 0 to 5, which register never creates.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
