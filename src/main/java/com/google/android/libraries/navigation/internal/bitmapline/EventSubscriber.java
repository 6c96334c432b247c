/*
 * Connects a handler to the event bus for events of class q and routes each delivered event to the
 * handler's onEvent. register builds a one-entry map from that class to a subscriber wrapping the
 * handler, then gives the bus both the handler and the map.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.features.q;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class EventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {

    private final int pendingCase;

    private EventSubscriber(int i, Class<?> cls, T obj) {
        super(cls, obj);
        // The case is always 0 whatever the first argument, so every dispatch takes the onEvent
        // branch.
        this.pendingCase = 0;
    }

    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, MapViewState.EventHandler subscriber) {
        ez.a builder = new ez.a<>();
        ez.a next = (ez.a)builder.b(
                q.class,
                new EventSubscriber(0, q.class, subscriber)
        );
        eventBus.a(subscriber, (ez)builder.a());
    }

    @Override
    public final void a(Object event) {
        switch (this.pendingCase) {
            case 0:
                ((MapViewState.EventHandler)this.a).onEvent((q)event);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
