/*
 * Adapts a k_2.c listener so that ea.f_2 events reach its a method. subscribe registers a
 * one-entry class-to-subscriber map under the listener. Unlike the other subscribers here, it uses
 * the base constructor without an executor type, so delivery follows the base class default.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.zv.ez;

public final class SingleEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int eventIndex;

    /**
     * The index is fixed at 0 whatever i holds, so every instance routes to the ea.f_2 case.
     */
    private SingleEventSubscriber(int i, Class<?> cls, T t) {
        super(cls, t);
        this.eventIndex = 0;
    }

    @Override
    public final void a(Object obj) {
        switch (this.eventIndex) {
            case 0:
                ((k_2.c) this.a).a((com.google.android.libraries.navigation.internal.ea.f_2) obj);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void subscribe(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, k_2.c listener) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.ea.f_2.class, new SingleEventSubscriber<>(0, com.google.android.libraries.navigation.internal.ea.f_2.class, listener));
        eventBus.a(listener, (ez) builder.a());
    }
}
