/*
 * Subscribes one b to 34 event types on a g_2 bus and routes each delivered event to the matching
 * handler on b. register creates one MultiEventSubscriber per type, each carrying an index, and
 * passes the class-to-subscriber map to the bus together with the b. When an event arrives,
 * a(Object) switches on the stored index, casts the event to the type paired with that index and
 * calls b. Most cases pass the event on, three call an argument-free method on b instead, and one
 * drops the event.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.routeevents.d;
import com.google.android.libraries.navigation.internal.routeevents.e_2;
import com.google.android.libraries.navigation.internal.routeevents.q;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class MultiEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Selects the branch in a(Object). It must equal the case whose cast type matches the event
     * class this instance was registered under, or the cast fails with ClassCastException.
     */
    private final int caseIndex;

    /**
     * The event class goes to the superclass with the subject; no executor type is given here,
     * unlike SessionSubscriber.
     */
    private MultiEventSubscriber(int i, Class<?> eventType, T subject) {
        super(eventType, subject);
        this.caseIndex = i;
    }

    /**
     * Every entry shares the same subject, so all 34 handlers land on the one b passed in.
     */
    public static void register(g_2 eventBus, b subscriber) {
        // Raw builder whose keys are event classes and whose values are the subscribers that
        // dispatch them.
        ez.a eventMapBuilder = new ez.a<>();
        // Each index and class here must stay paired with the switch below.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.n_2.class, new MultiEventSubscriber<>(0, com.google.android.libraries.navigation.internal.vk.n_2.class, subscriber));
        // For example, a vk.p event reaches the instance built with 1; case 1 casts it to vk.p and
        // calls b.a with it.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.p.class, new MultiEventSubscriber<>(1, com.google.android.libraries.navigation.internal.vk.p.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.o_2.class, new MultiEventSubscriber<>(2, com.google.android.libraries.navigation.internal.vk.o_2.class, subscriber));
        eventMapBuilder.b(d.class, new MultiEventSubscriber<>(3, d.class, subscriber));
        eventMapBuilder.b(e_2.class, new MultiEventSubscriber<>(4, e_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.c.class, new MultiEventSubscriber<>(5, com.google.android.libraries.navigation.internal.vk.c.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.r.class, new MultiEventSubscriber<>(6, com.google.android.libraries.navigation.internal.vk.r.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.jc.d.class, new MultiEventSubscriber<>(7, com.google.android.libraries.navigation.internal.jc.d.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.i_2.class, new MultiEventSubscriber<>(8, com.google.android.libraries.navigation.internal.vk.i_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.k_2.class, new MultiEventSubscriber<>(9, com.google.android.libraries.navigation.internal.vk.k_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vz.b.class, new MultiEventSubscriber<>(10, com.google.android.libraries.navigation.internal.vz.b.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.j_2.class, new MultiEventSubscriber<>(11, com.google.android.libraries.navigation.internal.vk.j_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vk.h_2.class, new MultiEventSubscriber<>(12, com.google.android.libraries.navigation.internal.vk.h_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.ve.a.class, new MultiEventSubscriber<>(13, com.google.android.libraries.navigation.internal.ve.a.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.h_2.class, new MultiEventSubscriber<>(14, com.google.android.libraries.navigation.internal.vd.h_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.m_2.class, new MultiEventSubscriber<>(15, com.google.android.libraries.navigation.internal.vd.m_2.class, subscriber));
        // At index 16 the fg.aa event itself is not forwarded; case 16 calls b.d() with no
        // argument.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.fg.aa.class, new MultiEventSubscriber<>(16, com.google.android.libraries.navigation.internal.fg.aa.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.fg.n_2.class, new MultiEventSubscriber<>(17, com.google.android.libraries.navigation.internal.fg.n_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.id.a.class, new MultiEventSubscriber<>(18, com.google.android.libraries.navigation.internal.id.a.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.fa.b.class, new MultiEventSubscriber<>(19, com.google.android.libraries.navigation.internal.fa.b.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.z.class, new MultiEventSubscriber<>(20, com.google.android.libraries.navigation.internal.vd.z.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.aa.class, new MultiEventSubscriber<>(21, com.google.android.libraries.navigation.internal.vd.aa.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.x.class, new MultiEventSubscriber<>(22, com.google.android.libraries.navigation.internal.vd.x.class, subscriber));
        eventMapBuilder.b(q.class, new MultiEventSubscriber<>(23, q.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.ve.c.class, new MultiEventSubscriber<>(24, com.google.android.libraries.navigation.internal.ve.c.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.bw.a.class, new MultiEventSubscriber<>(25, com.google.android.libraries.navigation.internal.bw.a.class, subscriber));
        // Index 26 likewise calls b.e() without the jc.b event.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.jc.b.class, new MultiEventSubscriber<>(26, com.google.android.libraries.navigation.internal.jc.b.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.jc.c.class, new MultiEventSubscriber<>(27, com.google.android.libraries.navigation.internal.jc.c.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.f_2.class, new MultiEventSubscriber<>(28, com.google.android.libraries.navigation.internal.vd.f_2.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.g_2.class, new MultiEventSubscriber<>(29, com.google.android.libraries.navigation.internal.vd.g_2.class, subscriber));
        // Index 30 keeps jc.a subscribed, although case 30 does nothing with it.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.jc.a.class, new MultiEventSubscriber<>(30, com.google.android.libraries.navigation.internal.jc.a.class, subscriber));
        // Index 31 calls b.f() without the vd.ae event.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.vd.ae.class, new MultiEventSubscriber<>(31, com.google.android.libraries.navigation.internal.vd.ae.class, subscriber));
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.dy.c.class, new MultiEventSubscriber<>(32, com.google.android.libraries.navigation.internal.dy.c.class, subscriber));
        // Indices run from 0 to 33 without gaps. A new type needs index 34, an entry here and a
        // matching case, or default throws.
        eventMapBuilder.b(com.google.android.libraries.navigation.internal.im.f_2.class, new MultiEventSubscriber<>(33, com.google.android.libraries.navigation.internal.im.f_2.class, subscriber));
        // The b is handed to the bus as the owner of the whole map.
        eventBus.a(subscriber, (ez) eventMapBuilder.a());
    }

    @Override
    public final void a(Object event) {
        switch (this.caseIndex) {
            case 0:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.n_2) event);
                return;
            case 1:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.p) event);
                return;
            case 2:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.o_2) event);
                return;
            case 3:
                ((b) this.a).a((d) event);
                return;
            case 4:
                ((b) this.a).a((e_2) event);
                return;
            case 5:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.c) event);
                return;
            case 6:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.r) event);
                return;
            case 7:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.jc.d) event);
                return;
            case 8:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.i_2) event);
                return;
            case 9:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.k_2) event);
                return;
            case 10:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vz.b) event);
                return;
            case 11:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.j_2) event);
                return;
            case 12:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vk.h_2) event);
                return;
            case 13:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.ve.a) event);
                return;
            case 14:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.h_2) event);
                return;
            case 15:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.m_2) event);
                return;
            case 16:
                ((b) this.a).d();
                return;
            case 17:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.fg.n_2) event);
                return;
            case 18:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.id.a) event);
                return;
            case 19:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.fa.b) event);
                return;
            case 20:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.z) event);
                return;
            case 21:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.aa) event);
                return;
            case 22:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.x) event);
                return;
            case 23:
                ((b) this.a).a((q) event);
                return;
            case 24:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.ve.c) event);
                return;
            case 25:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.bw.a) event);
                return;
            case 26:
                ((b) this.a).e();
                return;
            case 27:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.jc.c) event);
                return;
            case 28:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.f_2) event);
                return;
            case 29:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.vd.g_2) event);
                return;
            case 30:
                // This event is subscribed to but needs no handling.
                return;
            case 31:
                ((b) this.a).f();
                return;
            case 32:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.dy.c) event);
                return;
            case 33:
                ((b) this.a).a((com.google.android.libraries.navigation.internal.im.f_2) event);
                return;
            // Reached only if caseIndex lies outside 0 to 33, which register never produces; it
            // throws a RuntimeException rather than dropping the event.
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
