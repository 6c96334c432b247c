package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.vehicle2.i_2;
import com.google.android.libraries.navigation.internal.vehicle2.j_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Subscribes a {@link SpeedTrackingDispatcher} to three event types on the event bus. Each call to
 * {@link #register} creates one subscriber per event class and passes the map of them to the
 * event bus, which invokes the matching handler method when an event of that class is posted.
 */
public final class NavigationSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Selects which onEvent overload a() calls. It must match the index given in register.
     */
    private final int eventType;

    private NavigationSubscriber(int eventType, Class<?> eventClass, T subscriber, aq executor) {
        super(eventClass, subscriber, executor);
        this.eventType = eventType;
    }

    public static void register(g_2 eventBus, SpeedTrackingDispatcher subscriber) {
        ez.a map = new ez.a<>();
        // All three handlers run on aq.LOCATION_DISPATCHER. Indices 0 to 2 pair each event class
        // with its cast in a().
        map.b(i_2.class, new NavigationSubscriber<>(0, i_2.class, subscriber, aq.LOCATION_DISPATCHER));
        map.b(j_2.class, new NavigationSubscriber<>(1, j_2.class, subscriber, aq.LOCATION_DISPATCHER));
        map.b(com.google.android.libraries.navigation.internal.fg.p.class, new NavigationSubscriber<>(2, com.google.android.libraries.navigation.internal.fg.p.class, subscriber, aq.LOCATION_DISPATCHER));
        eventBus.a(subscriber, (ez) map.a());
    }

    @Override
    public final void a(Object event) {
        switch (this.eventType) {
            case 0:
                ((SpeedTrackingDispatcher) a).onEvent((i_2) event);
                return;
            case 1:
                ((SpeedTrackingDispatcher) a).onEvent((j_2) event);
                return;
            case 2:
                ((SpeedTrackingDispatcher) a).onEvent((com.google.android.libraries.navigation.internal.fg.p) event);
                return;
            default:
                // Reached only if an index outside 0 to 2 is passed to the constructor.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
