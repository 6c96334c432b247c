/*
 * Connects a registrant's handlers to an event bus for six route event types, using one subscriber
 * object per type. register builds a map from type to subscriber, tags each entry with a kind
 * number and sets it to run on the NAVIGATION_INTERNAL executor, then hands the map to the bus
 * keyed by the registrant. When an event arrives, the subscriber's kind picks which registrant
 * method receives it.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.routeevents.l_2;
import com.google.android.libraries.navigation.internal.routeevents.m_2;
import com.google.android.libraries.navigation.internal.routeevents.n_2;
import com.google.android.libraries.navigation.internal.routeevents.o_2;
import com.google.android.libraries.navigation.internal.routeevents.p;
import com.google.android.libraries.navigation.internal.routeevents.s;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class PrefetchSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    private PrefetchSubscriber(final int subscriberKind, final Class<?> cls, final T target, aq executorType) {
        super(cls, target, executorType);
        kind = subscriberKind;
    }

    private final int kind;

    /**
     * Subscribes given registrant's event handlers to the given event bus.
     */
    @SuppressWarnings("unchecked")
    public static void register(g_2 bus, e_2 registrant) {
        // Kinds 0 to 5 here must match the cases in a(Object); adding an event type means adding
        // both an entry here and a case there.
        ez.a builder = new ez.a<>();
        builder.b(l_2.class, new PrefetchSubscriber<>(0, l_2.class, registrant, aq.NAVIGATION_INTERNAL));
        builder.b(n_2.class, new PrefetchSubscriber<>(1, n_2.class, registrant, aq.NAVIGATION_INTERNAL));
        builder.b(o_2.class, new PrefetchSubscriber<>(2, o_2.class, registrant, aq.NAVIGATION_INTERNAL));
        builder.b(s.class, new PrefetchSubscriber<>(3, s.class, registrant, aq.NAVIGATION_INTERNAL));
        builder.b(m_2.class, new PrefetchSubscriber<>(4, m_2.class, registrant, aq.NAVIGATION_INTERNAL));
        builder.b(p.class, new PrefetchSubscriber<>(5, p.class, registrant, aq.NAVIGATION_INTERNAL));
        bus.a(registrant, (ez) builder.a());
    }

    /**
     * Kinds 0, 2 and 5 call handlers that take no argument, so the event itself is dropped; kinds
     * 1, 3 and 4 cast the event to the type they were registered for and pass it on.
     */
    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                ((e_2) this.a).e();
                break;
            case 1:
                ((e_2) this.a).a((n_2) obj);
                break;
            case 2:
                ((e_2) this.a).f();
                break;
            case 3:
                ((e_2) this.a).a((s) obj);
                break;
            case 4:
                ((e_2) this.a).a((m_2) obj);
                break;
            case 5:
                ((e_2) this.a).g();
                break;
            default:
                // Reached only with a kind outside 0 to 5, which register never builds, and the
                // constructor is private.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
