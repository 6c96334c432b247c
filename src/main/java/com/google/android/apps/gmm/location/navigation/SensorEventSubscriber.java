/*
 * Connects the event bus to a LocationFilter for two event types: j_2 events go to
 * onPassiveStateChanged under index 0, and re.c events go to onWearableStateChanged under index 1.
 * register builds both subscribers and hands the map to the bus with the filter. Unlike the other
 * subscribers here, it passes no executor type to the superclass.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.vehicle2.j_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.re.c;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class SensorEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    // Selects which event type this subscriber dispatches.
    private final int index;

    private SensorEventSubscriber(int i, Class<?> cls, T t) {
        super(cls, t);
        this.index = i;
    }

    // Registers the filter's event subscriptions with the bus.
    public static void register(g_2 bus, LocationFilter filter) {
        ez.a builder = new ez.a();
        builder.b(j_2.class, new SensorEventSubscriber(0, j_2.class, filter));
        builder.b(c.class, new SensorEventSubscriber(1, c.class, filter));
        bus.a(filter, (ez) builder.a());
    }

    @Override
    public final void a(Object obj) {
        // Index 0 skips the outer block and reaches the passive handler at the end, and any index
        // other than 0 or 1 throws.
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((LocationFilter) this.a).onWearableStateChanged((com.google.android.libraries.navigation.internal.re.c) obj);
                return;
            }
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((LocationFilter) this.a).onPassiveStateChanged((j_2) obj);
    }
}
