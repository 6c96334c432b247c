/*
 * Adapts one k_2.b handler to the event bus for eleven event classes, all delivered on the UI
 * thread. subscribe creates one EventSubscriber per class, each with an index from 0 to 10, and
 * registers the whole class-to-subscriber map under the handler object in a single call. When an
 * event arrives, a switches on that index, casts the event to the class the index stands for and
 * calls the matching handler method. Seven indices pass the event through to an a overload.
 * Indices 1, 2, 5 and 6 use the event only as a signal and call a, b, c or d with no argument. The
 * index given to each subscriber in subscribe and the class each case casts to must stay paired.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class EventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Set once per instance in subscribe; it picks the case in a and therefore which handler
     * method runs.
     */
    private final int eventIndex;

    private EventSubscriber(int i, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.eventIndex = i;
    }

    @Override
    public final void a(Object obj) {
        // An index with no case throws here rather than silently dropping the event.
        switch (this.eventIndex) {
            case 0:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.vd.o_2) obj);
                return;
            case 1:
                // The event is cast but not passed on; the cast still throws ClassCastException if
                // another class arrives for index 1.
                k_2.b eventHandler = (k_2.b) this.a;
                com.google.android.libraries.navigation.internal.vd.q navigationStartingState = (com.google.android.libraries.navigation.internal.vd.q) obj;
                eventHandler.a();
                return;
            case 2:
                k_2.b eventHandler2 = (k_2.b) this.a;
                com.google.android.libraries.navigation.internal.vk.p routeCancel = (com.google.android.libraries.navigation.internal.vk.p) obj;
                eventHandler2.b();
                return;
            case 3:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.gy.a) obj);
                return;
            case 4:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.ea.d) obj);
                return;
            case 5:
                k_2.b eventHandler3 = (k_2.b) this.a;
                com.google.android.libraries.navigation.internal.ea.c resetEvent = (com.google.android.libraries.navigation.internal.ea.c) obj;
                eventHandler3.c();
                return;
            case 6:
                k_2.b eventHandler4 = (k_2.b) this.a;
                com.google.android.libraries.navigation.internal.hq.a styleMarker = (com.google.android.libraries.navigation.internal.hq.a) obj;
                eventHandler4.d();
                return;
            case 7:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.ea.a) obj);
                return;
            case 8:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.ej.b) obj);
                return;
            case 9:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.dy.c) obj);
                return;
            case 10:
                ((k_2.b) this.a).a((com.google.android.libraries.navigation.internal.dx.c) obj);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    /**
     * Adding an event needs a builder entry here with the next index and a matching case in a,
     * kept in the same order.
     */
    public static void subscribe(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, k_2.b eventHandler) {
        ez.a builder = new ez.a<>();
        builder.b(com.google.android.libraries.navigation.internal.vd.o_2.class, new EventSubscriber<>(0, com.google.android.libraries.navigation.internal.vd.o_2.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.vd.q.class, new EventSubscriber<>(1, com.google.android.libraries.navigation.internal.vd.q.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.vk.p.class, new EventSubscriber<>(2, com.google.android.libraries.navigation.internal.vk.p.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.gy.a.class, new EventSubscriber<>(3, com.google.android.libraries.navigation.internal.gy.a.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.ea.d.class, new EventSubscriber<>(4, com.google.android.libraries.navigation.internal.ea.d.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.ea.c.class, new EventSubscriber<>(5, com.google.android.libraries.navigation.internal.ea.c.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.hq.a.class, new EventSubscriber<>(6, com.google.android.libraries.navigation.internal.hq.a.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.ea.a.class, new EventSubscriber<>(7, com.google.android.libraries.navigation.internal.ea.a.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.ej.b.class, new EventSubscriber<>(8, com.google.android.libraries.navigation.internal.ej.b.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.dy.c.class, new EventSubscriber<>(9, com.google.android.libraries.navigation.internal.dy.c.class, eventHandler, aq.UI_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.dx.c.class, new EventSubscriber<>(10, com.google.android.libraries.navigation.internal.dx.c.class, eventHandler, aq.UI_THREAD));
        // All eleven subscriptions are registered together, keyed by eventHandler, the same object
        // each subscriber calls into.
        eventBus.a(eventHandler, (ez) builder.a());
    }
}
