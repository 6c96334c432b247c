/*
 * Dispatches event-bus events to tracker b. Each instance wraps b together with an index that
 * names the handler to call. a(eventBus, tracker) pairs gy.a with index 0 and vd.o_2 with index 1,
 * both on the UI thread, and registers the pairs on the bus under the tracker, the same key b.a()
 * later passes to the bus's d method.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class c<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private final int d;

    private c(int index, Class<?> eventClass, T target, aq executor) {
        super(eventClass, target, executor);
        this.d = index;
    }

    public static void a(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, b tracker) {
        ez.a builder = new ez.a<>();
        ez.a first = (ez.a) builder.b(com.google.android.libraries.navigation.internal.gy.a.class,
                new c<>(0, com.google.android.libraries.navigation.internal.gy.a.class, tracker, aq.UI_THREAD));
        ez.a second = (ez.a) builder.b(com.google.android.libraries.navigation.internal.vd.o_2.class,
                new c<>(1, com.google.android.libraries.navigation.internal.vd.o_2.class, tracker, aq.UI_THREAD));
        eventBus.a(tracker, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        int index = this.d;
        // Index 0 is the location handler and 1 the state handler; these must match the indices
        // chosen in a(eventBus, tracker), and any other index throws.
        if (index != 0) {
            if (index != 1) {
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
            }
            ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.o_2) event);
            return;
        }
        ((b) this.a).a((com.google.android.libraries.navigation.internal.gy.a) event);
    }
}
