/*
 * Event-bus binding that routes each delivered vd.o_2 event to h_2.a(vd.o_2); h_2 calls the static
 * a from a(component, display) to subscribe.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class j_2<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Set to 0 by the only constructor whatever index is passed, so a(Object) always takes the
     * dispatch path.
     */
    private final int d;

    private j_2(int index, Class<?> eventClass, T subscriber, aq thread) {
        super(eventClass, subscriber, thread);
        this.d = 0;
    }

    // Subscribes h_2 to vd.o_2 events delivered on the UI thread.
    public static void a(g_2 bus, h_2 subscriber) {
        // Maps the event class to its binding, and bus.a registers the subscriber with that map;
        // h_2.a() later passes the same subscriber to bus.d.
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.vd.o_2.class,
                new j_2<>(0, com.google.android.libraries.navigation.internal.vd.o_2.class, subscriber, aq.UI_THREAD));
        bus.a(subscriber, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        if (this.d != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((h_2) this.a).a((com.google.android.libraries.navigation.internal.vd.o_2) event);
    }
}
