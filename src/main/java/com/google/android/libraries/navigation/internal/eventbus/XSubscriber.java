/*
 * Subscribes a bc to session.x events on the event bus. register maps x to one XSubscriber and
 * passes the map to the bus together with the bc; each delivered event is cast back to x and
 * handed to bc.a. No executor type is given, unlike SessionSubscriber.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.session.x;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class XSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int caseIndex;

    private XSubscriber(int i, Class<?> eventType, T subject) {
        super(eventType, subject);
        this.caseIndex = 0;
    }

    public static void register(g_2 eventBus, bc subscriber) {
        ez.a builder = new ez.a<>();
        builder.b(x.class, new XSubscriber<>(0, x.class, subscriber));
        eventBus.a(subscriber, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        switch (this.caseIndex) {
            case 0:
                ((bc) this.a).a((x) event);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
