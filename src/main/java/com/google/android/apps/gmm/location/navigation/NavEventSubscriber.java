/*
 * Connects the event bus to a NavEventHandler across sixteen event types. register builds one
 * subscriber per event class, tags each with an index from 0 to 15, sets each to run on the
 * LOCATION_DISPATCHER executor, and gives the whole map to the bus with the handler. When an event
 * arrives, a uses the subscriber's index to pick the matching cast and the matching onEvent
 * overload. The index given at registration and the case in the switch must therefore stay paired.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.vehicle2.c;
import com.google.android.libraries.navigation.internal.location3.ad;
import com.google.android.libraries.navigation.internal.location3.ae;
import com.google.android.libraries.navigation.internal.location3.af;
import com.google.android.libraries.navigation.internal.location3.ah;
import com.google.android.libraries.navigation.internal.location3.b;
import com.google.android.libraries.navigation.internal.location3.d;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class NavEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    // Selects which event type this subscriber dispatches.
    private final int index;

    /**
     * Unlike LocationEventSubscriber3, the index comes from the caller, and it is the only link
     * between a registered class and its switch case.
     */
    private NavEventSubscriber(int i, Class<?> cls, T t, aq executorType) {
        super(cls, t, executorType);
        this.index = i;
    }

    // Registers the handler's event subscriptions with the bus.
    public static void register(g_2 bus, NavEventHandler handler) {
        // Adding an event type needs a new class, an unused index and a matching case below.
        // Reusing an index would send the event to the wrong overload, and its cast would fail
        // with ClassCastException.
        ez.a builder = new ez.a();
        builder.b(com.google.android.libraries.navigation.internal.bp.g_2.class,
                new NavEventSubscriber(0, com.google.android.libraries.navigation.internal.bp.g_2.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.re.a.class,
                new NavEventSubscriber(1, com.google.android.libraries.navigation.internal.re.a.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(b.class, new NavEventSubscriber(2, b.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.ej.l_2.class,
                new NavEventSubscriber(3, com.google.android.libraries.navigation.internal.ej.l_2.class, handler, aq.LOCATION_DISPATCHER));
        // af, ae, ah, ad, b and d come from the location3 imports. The remaining keys are written
        // fully qualified because several share short names with imports, for example bp.g_2 and
        // the imported bus type g_2.
        builder.b(af.class, new NavEventSubscriber(4, af.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(ae.class, new NavEventSubscriber(5, ae.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(ah.class, new NavEventSubscriber(6, ah.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(ad.class, new NavEventSubscriber(7, ad.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(d.class, new NavEventSubscriber(8, d.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.ej.t.class,
                new NavEventSubscriber(9, com.google.android.libraries.navigation.internal.ej.t.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.vk.n_2.class,
                new NavEventSubscriber(10, com.google.android.libraries.navigation.internal.vk.n_2.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.vk.h_2.class,
                new NavEventSubscriber(11, com.google.android.libraries.navigation.internal.vk.h_2.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.vc.a.class,
                new NavEventSubscriber(12, com.google.android.libraries.navigation.internal.vc.a.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.vd.o_2.class,
                new NavEventSubscriber(13, com.google.android.libraries.navigation.internal.vd.o_2.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.po.a.class,
                new NavEventSubscriber(14, com.google.android.libraries.navigation.internal.po.a.class, handler, aq.LOCATION_DISPATCHER));
        builder.b(c.class, new NavEventSubscriber(15, c.class, handler, aq.LOCATION_DISPATCHER));
        // builder.a() produces the class-to-subscriber map, which is cast to ez and handed to the
        // bus together with the handler.
        bus.a(handler, (ez) builder.a());
    }

    @Override
    public final void a(Object obj) {
        // this.a is the target given to the superclass constructor. The constructor is private and
        // only register calls it, passing the NavEventHandler, so each cast below holds.
        switch (this.index) {
            // Cases follow registration order: 0 is bp.g_2, 1 is re.a, 2 is location3.b, 3 is
            // ej.l_2, and so on up to 15 for vehicle2.c.
            case 0:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.bp.g_2) obj);
                return;
            case 1:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.re.a) obj);
                return;
            case 2:
                ((NavEventHandler) this.a).onEvent((b) obj);
                return;
            case 3:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.ej.l_2) obj);
                return;
            case 4:
                ((NavEventHandler) this.a).onEvent((af) obj);
                throw null;
            // The cast still checks the payload type, but the handler is reached through its
            // no-argument onEvent, so the event object itself is not passed on.
            case 5: {
                NavEventHandler navEventHandler = (NavEventHandler) this.a;
                ae event = (ae) obj;
                navEventHandler.onEvent();
                return;
            }
            case 6:
                ((NavEventHandler) this.a).onEvent((ah) obj);
                throw null;
            case 7:
                ((NavEventHandler) this.a).onEvent((ad) obj);
                throw null;
            case 8:
                ((NavEventHandler) this.a).onEvent((d) obj);
                return;
            case 9:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.ej.t) obj);
                return;
            case 10:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.vk.n_2) obj);
                return;
            case 11:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.vk.h_2) obj);
                return;
            case 12:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.vc.a) obj);
                return;
            case 13:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.vd.o_2) obj);
                return;
            case 14:
                ((NavEventHandler) this.a).onEvent((com.google.android.libraries.navigation.internal.po.a) obj);
                throw null;
            // c is the imported vehicle2.c, the last type registered.
            case 15:
                ((NavEventHandler) this.a).onEvent((c) obj);
                return;
            // Reached only for an index outside 0 to 15, which register never assigns.
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
