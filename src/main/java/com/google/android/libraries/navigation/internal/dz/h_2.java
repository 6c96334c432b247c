/*
 * Registers one listener on an event bus for eight event classes and sends each delivered event
 * back to the listener's overload for that class. The static a builds a map from each event class
 * to an h_2 wrapper holding a fixed index, then passes that map to the bus together with the
 * listener. When the bus later calls a(Object) on a wrapper, the index decides which cast and
 * overload are used. Every wrapper is created with the LOCATION_SENSORS executor type.
 */
package com.google.android.libraries.navigation.internal.dz;

import com.google.android.libraries.navigation.internal.ac.b;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.l_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.session.o_2;
import com.google.android.libraries.navigation.internal.routeevents.n_2;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class h_2<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Position of this wrapper's event class in the registration map, from 0 to 7; it must equal
     * the switch case in a(Object) that casts to that same class.
     */
    private final int eventIndex;

    private h_2(int eventIndex, Class<?> eventClass, T target, aq executor) {
        super(eventClass, target, executor);
        this.eventIndex = eventIndex;
    }

    /**
     * Each class is paired with a new wrapper whose index equals its case number, so a new event
     * type needs both a builder entry here and a switch case with the same index.
     */
    public static void a(g_2 eventBus, a listener) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.dy.g_2.class, new h_2<>(0, com.google.android.libraries.navigation.internal.dy.g_2.class, listener, aq.LOCATION_SENSORS));
        builder.b(o_2.class, new h_2<>(1, o_2.class, listener, aq.LOCATION_SENSORS));
        builder.b(com.google.android.libraries.navigation.internal.po.a.class, new h_2<>(2, com.google.android.libraries.navigation.internal.po.a.class, listener, aq.LOCATION_SENSORS));
        builder.b(com.google.android.libraries.navigation.internal.bp.j_2.class, new h_2<>(3, com.google.android.libraries.navigation.internal.bp.j_2.class, listener, aq.LOCATION_SENSORS));
        builder.b(n_2.class, new h_2<>(4, n_2.class, listener, aq.LOCATION_SENSORS));
        builder.b(com.google.android.libraries.navigation.internal.vc.a.class, new h_2<>(5, com.google.android.libraries.navigation.internal.vc.a.class, listener, aq.LOCATION_SENSORS));
        builder.b(l_2.class, new h_2<>(6, l_2.class, listener, aq.LOCATION_SENSORS));
        builder.b(b.class, new h_2<>(7, b.class, listener, aq.LOCATION_SENSORS));
        eventBus.a(listener, (ez) builder.a());
    }

    // Forwards the event to the listener overload matching the registered event class.
    @Override
    public final void a(Object event) {
        switch(this.eventIndex) {
            case 0:
                ((a) this.a).a((com.google.android.libraries.navigation.internal.dy.g_2) event);
                return;
            case 1:
                ((a) this.a).a((o_2) event);
                return;
            case 2:
                ((a) this.a).a((com.google.android.libraries.navigation.internal.po.a) event);
                return;
            case 3:
                ((a) this.a).a((com.google.android.libraries.navigation.internal.bp.j_2) event);
                return;
            case 4:
                ((a) this.a).a((n_2) event);
                return;
            case 5:
                ((a) this.a).a((com.google.android.libraries.navigation.internal.vc.a) event);
                return;
            case 6:
                ((a) this.a).a((l_2) event);
                return;
            case 7:
                ((a) this.a).a((b) event);
                return;
            default:
                // Reached only if a wrapper holds an index outside 0 to 7, which the static a, the
                // only caller of the private constructor, never creates.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
