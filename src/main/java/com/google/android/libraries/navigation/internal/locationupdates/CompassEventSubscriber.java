/*
 * Registers a CompassController's event handler on an event bus for CompassEvent, asking for
 * UI-thread delivery, and forwards each delivered event to the handler's handle method. register
 * builds a one-entry map from event class to subscriber and hands it to the bus keyed by the
 * handler.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.locationevents.CompassEvent;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class CompassEventSubscriber<T> extends AbstractSubscriber<T> {
    private final int index;

    private CompassEventSubscriber(int index, Class<?> cls, T handler, ExecutorType executorType) {
        super(cls, handler, executorType);
        // The index is always 0 whatever is passed, so dispatch always takes the CompassEvent
        // branch.
        this.index = 0;
    }

    public static void register(EventBus eventBus, CompassController.CompassEventHandler compassEventHandler) {
        ez.a eventMapBuilder = new ez.a<>();
        eventMapBuilder.b(CompassEvent.class, new CompassEventSubscriber<>(0, CompassEvent.class, compassEventHandler, ExecutorType.UI_THREAD));
        eventBus.register(compassEventHandler, (ez) eventMapBuilder.a());
    }

    @Override
    public final void dispatch(Object event) {
        switch (this.index) {
            case 0:
                ((CompassController.CompassEventHandler) this.target).handle((CompassEvent) event);
                return;
            default:
                // Not reachable while index stays 0.
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
