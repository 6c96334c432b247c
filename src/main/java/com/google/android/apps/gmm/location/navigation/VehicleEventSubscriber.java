/*
 * Routes three event types from a bus to a NavigationTracker: car sensor events, vehicle info and
 * state changes. register builds one subscriber per event class with ids 0, 1 and 2, all on the
 * location dispatcher, and registers the map under the handler. When an event arrives, a() uses
 * the subscriber's id to cast the event and call the matching handler method.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class VehicleEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Fixed per subscriber at creation and must match the event class it was registered for, or
     * the cast in a() fails.
     */
    private final int eventId;

    private VehicleEventSubscriber(int eventId, Class<?> eventType, T handler, aq executorType) {
        super(eventType, handler, executorType);
        this.eventId = eventId;
    }

    @Override // com.google.android.libraries.navigation.internal.mo.a
    public final void a(Object event) {
        int switchId = this.eventId;
        // Ids 0, 1 and 2 go to onCarSensorEvent, onVehicleInfo and onStateChanged, in that order.
        if (switchId == 0) {
            ((NavigationTracker) this.a).onCarSensorEvent((com.google.android.libraries.navigation.internal.bp.a) event);
        } else if (switchId == 1) {
            ((NavigationTracker) this.a).onVehicleInfo((com.google.android.libraries.navigation.internal.bp.j_2) event);
        } else if (switchId == 2) {
            ((NavigationTracker) this.a).onStateChanged((com.google.android.libraries.navigation.internal.fg.p) event);
        } else {
            // Reached only for ids other than 0 to 2, which register never creates.
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    /**
     * Each event class gets its own subscriber, so one handler receives all three kinds.
     */
    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 bus, NavigationTracker handler) {
        ez.a eventMapBuilder = new ez.a();
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.bp.a.class, new VehicleEventSubscriber(0, com.google.android.libraries.navigation.internal.bp.a.class, handler, aq.LOCATION_DISPATCHER));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.bp.j_2.class, new VehicleEventSubscriber(1, com.google.android.libraries.navigation.internal.bp.j_2.class, handler, aq.LOCATION_DISPATCHER));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.fg.p.class, new VehicleEventSubscriber(2, com.google.android.libraries.navigation.internal.fg.p.class, handler, aq.LOCATION_DISPATCHER));
        bus.a((Object) handler, (ez) eventMapBuilder.a());
    }
}
