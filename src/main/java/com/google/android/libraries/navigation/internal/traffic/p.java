/*
 * Event-bus binding whose a(Object) casts each delivered fg.n_2 event and passes it to
 * o_2.a(fg.n_2); o_2.b() calls the static a to subscribe.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class p<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Set to 0 by the only constructor whatever index is passed, so a(Object) always takes the
     * dispatch path.
     */
    private final int d;

    private p(int index, Class<?> eventClass, T subscriber, aq thread) {
        super(eventClass, subscriber, thread);
        this.d = 0;
    }

    // Subscribes o_2 to fg.n_2 events delivered on the UI thread.
    public static void a(g_2 bus, o_2 subscriber) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.fg.n_2.class,
                new p<>(0, com.google.android.libraries.navigation.internal.fg.n_2.class, subscriber, aq.UI_THREAD));
        // o_2.c() later passes the same subscriber to bus.d.
        bus.a(subscriber, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        if (this.d != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((o_2) this.a).a((com.google.android.libraries.navigation.internal.fg.n_2) event);
    }
}
