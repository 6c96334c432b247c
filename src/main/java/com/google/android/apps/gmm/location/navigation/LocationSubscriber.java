/*
 * Adapts a ChallengeRule2.FloorPlanListener to the event bus. registerSubscriber builds one
 * subscriber per event type, b under index 0 and d under index 1, both on the location dispatcher,
 * and registers the map keyed by the listener. When the bus calls a(), the stored index picks
 * which listener method gets the event.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ac.b;
import com.google.android.libraries.navigation.internal.activity.d;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class LocationSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Chooses the handler in a(). It is fixed by the static factory, and only 0 and 1 are ever
     * created.
     */
    private final int switchIndex;

    private LocationSubscriber(int i, Class<?> event, T consumer, aq executorType) {
        super(event, consumer, executorType);
        this.switchIndex = i;
    }

    public static void registerSubscriber(com.google.android.libraries.navigation.internal.mo.g_2 bus,
            ChallengeRule2.FloorPlanListener subscriber) {
        ez.a builder = new ez.a<>();
        builder.b(b.class, new LocationSubscriber<>(0, b.class, subscriber, aq.LOCATION_DISPATCHER));
        builder.b(d.class, new LocationSubscriber<>(1, d.class, subscriber, aq.LOCATION_DISPATCHER));
        // The listener itself is the registration key, so the bus ties both subscribers to that
        // one object.
        bus.a(subscriber, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        // Any index other than 0 or 1 throws a RuntimeException. After index 0's handler runs, the
        // explicit throw means a() never returns normally on that path.
        switch (this.switchIndex) {
            case 0:
                ((ChallengeRule2.FloorPlanListener) this.a).onFloorPlanEvent((b) event);
                // the generated code treats this handler as never returning normally
                throw null;
            case 1:
                ((ChallengeRule2.FloorPlanListener) this.a).onIndoorState((d) event);
                break;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

}
