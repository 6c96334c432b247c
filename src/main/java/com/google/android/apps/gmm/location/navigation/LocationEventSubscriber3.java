/*
 * Connects the event bus to a LocationSink for one event type, l_2. register pairs l_2 with one
 * subscriber set to run on the LOCATION_DISPATCHER executor and hands that map to the bus along
 * with the sink. When the bus delivers an event, a casts it to l_2 and calls the sink's onEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.routeevents.l_2;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class LocationEventSubscriber3<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    // Selects which event type this subscriber dispatches; only one exists here.
    private final int index;

    private LocationEventSubscriber3(int i, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.index = 0;
    }

    // Registers the sink's event subscriptions with the bus.
    public static void register(g_2 bus, LocationSink sink) {
        ez.a builder = new ez.a();
        builder.b(l_2.class, new LocationEventSubscriber3(0, l_2.class, sink, aq.LOCATION_DISPATCHER));
        bus.a(sink, (ez) builder.a());
    }

    @Override
    public final void a(Object obj) {
        // The constructor fixes index at 0, so this guard throws only if that assignment changes.
        if (this.index != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((LocationSink) this.a).onEvent((l_2) obj);
    }
}
