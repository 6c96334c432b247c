/*
 * Connects a SessionTracker to the event bus for a single event type, gy.a. register builds a
 * one-entry map from that class to a subscriber whose dispatch calls the tracker's onEvent, and
 * hands the map to the bus together with the tracker. The entry is created with the
 * NAVIGATION_INTERNAL executor type, unlike the other subscribers here.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class SessionSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int caseIndex;

    private SessionSubscriber(int i, Class<?> eventType, T subject, aq executorType) {
        super(eventType, subject, executorType);
        // caseIndex is fixed at 0, the only case the switch handles.
        this.caseIndex = 0;
    }

    public static void register(g_2 eventBus, SessionTracker subscriber) {
        ez.a eventMapBuilder = new ez.a<>();
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.gy.a.class,
                new SessionSubscriber<>(0, com.google.android.libraries.navigation.internal.gy.a.class, subscriber, aq.NAVIGATION_INTERNAL));
        eventBus.a(subscriber, (ez) eventMapBuilder.a());
    }

    @Override
    public final void a(Object event) {
        switch (this.caseIndex) {
            case 0:
                ((SessionTracker) this.a).onEvent((com.google.android.libraries.navigation.internal.gy.a) event);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
