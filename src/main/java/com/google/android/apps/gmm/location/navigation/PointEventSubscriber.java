/*
 * Connects a ChallengeRule2.LocationListener2 to the event bus. register maps j_2 events to a
 * single subscriber that runs on the location dispatcher, keyed by the listener, and a() passes
 * each event to onLocation.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ec.j_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class PointEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * The constructor always stores 0 here, whatever is passed as i, so the exception branch in
     * a() is never reached.
     */
    private final int kind;

    private PointEventSubscriber(int i, Class<?> event, T consumer, aq dispatcher) {
        super(event, consumer, dispatcher);
        this.kind = 0;
    }

    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, ChallengeRule2.LocationListener2 locationListener2) {
        ez.a builder = new ez.a<>();
        builder.b(j_2.class, new PointEventSubscriber<>(0, j_2.class, locationListener2, aq.LOCATION_DISPATCHER));
        // The listener object is the registration key used by the bus.
        eventBus.a(locationListener2, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        if (this.kind != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((ChallengeRule2.LocationListener2) this.a).onLocation((j_2) event);
    }
}
