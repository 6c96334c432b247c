/*
 * Hooks a SpeedAverager to an event bus for gy.a location events. register maps that single event
 * type to a subscriber of kind 0, and each delivered event is passed to the averager's onLocation.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class SpeedSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int kind;

    private SpeedSubscriber(final int subscriberKind, final Class<?> cls, final T target) {
        super(cls, target);
        this.kind = subscriberKind;
    }

    /**
     * Subscribes given registrant's event handlers to the given event bus.
     */
    @SuppressWarnings("unchecked")
    public static void register(g_2 bus, SpeedAverager registrant) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.gy.a.class,
                new SpeedSubscriber<>(0, com.google.android.libraries.navigation.internal.gy.a.class, registrant));
        bus.a(registrant, (ez) builder.a());
    }

    @Override
    public final void a(Object obj) {
        // register only builds kind 0, so this exception can't be reached through it.
        if (this.kind != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        } else {
            ((SpeedAverager) this.a).onLocation((com.google.android.libraries.navigation.internal.gy.a) obj);
        }
    }
}
