/*
 * Connects a ChallengeRule2.SignalListener to the event bus. register maps e_2 events to one
 * subscriber that runs on the location dispatcher, keyed by the listener, and a() passes each
 * event to onSignal.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ec.e_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class StateEventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
    /**
     * Always 0, because the constructor ignores its i argument. As a result every event goes to
     * onSignal and the throw in a() is never reached.
     */
    private final int kind;

    private StateEventSubscriber(int i, Class<?> event, T consumer, aq dispatcher) {
        super(event, consumer, dispatcher);
        this.kind = 0;
    }

    public static void register(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, ChallengeRule2.SignalListener signalListener) {
        ez.a builder = new ez.a<>();
        builder.b(e_2.class, new StateEventSubscriber<>(0, e_2.class, signalListener, aq.LOCATION_DISPATCHER));
        // The listener object itself is the key the bus registers the subscriber map under.
        eventBus.a(signalListener, (ez) builder.a());
    }

    @Override
    public final void a(Object event) {
        if (this.kind == 0) {
            ((ChallengeRule2.SignalListener) this.a).onSignal((e_2) event);
            return;
        }
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
}
