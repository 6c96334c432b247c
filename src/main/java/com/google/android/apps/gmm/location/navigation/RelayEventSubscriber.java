/*
 * Connects a LocationEventRelay to the event bus. register maps f_2 events to one subscriber that
 * runs on the location dispatcher, and a() passes each event to onLocationEvent, which forwards it
 * to the relay's listener.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location3.f_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class RelayEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Always 0, because the constructor ignores its i argument. As a result a() always forwards
     * and never reaches the throw.
     */
    private final int kind;

    private RelayEventSubscriber(int i, Class<?> event, T consumer, aq dispatcher) {
        super(event, consumer, dispatcher);
        this.kind = 0;
    }

    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, LocationEventRelay locationEventRelay) {
        ez.a builder = new ez.a<>();
        builder.b(f_2.class, new RelayEventSubscriber<>(0, f_2.class, locationEventRelay, aq.LOCATION_DISPATCHER));
        // The relay object itself is the registration key used by the bus.
        eventBus.a(locationEventRelay, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        if (this.kind == 0) {
            ((LocationEventRelay) this.a).onLocationEvent((f_2) event);
            return;
        }
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
}
