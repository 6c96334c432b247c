/*
 * Routes ServiceUuidsEvent deliveries from the event bus to a ChallengeRule. register pairs the
 * ServiceUuidsEvent class with one ClassSubscriber wrapping the rule and hands that pairing to the
 * bus together with the rule. The bus then calls onEvent, which casts the stored target and the
 * event and forwards the event to handleEvent.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class ClassSubscriber<T> extends AbstractSubscriber<T> {
    private final int index;

    private ClassSubscriber(int index, Class<?> eventClass, T subscriber) {
        super(eventClass, subscriber);
        // Only one event type is handled, so the index is always 0.
        this.index = 0;
    }

    @Override
    public final void onEvent(Object event) {
        if (index != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        // Both casts assume the bus only delivers ServiceUuidsEvent to this subscriber; any other
        // event type would throw ClassCastException here.
        Object subscriber = this.target;
        ((ChallengeRule) subscriber).handleEvent((ServiceUuidsEvent) event);
    }

    public static void register(EventBus eventBus, ChallengeRule challengeRule) {
        ez.a eventMapBuilder = new ez.a<>();
        eventMapBuilder.b(ServiceUuidsEvent.class, new ClassSubscriber<>(0, ServiceUuidsEvent.class, challengeRule));
        eventBus.register(challengeRule, (ez) eventMapBuilder.a());
    }
}
