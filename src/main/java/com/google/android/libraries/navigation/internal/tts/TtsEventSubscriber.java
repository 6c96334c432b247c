/*
 * Connects a TtsEventHandler to the event bus: register maps CalloutParametersAccess events to a
 * subscriber wrapping the handler and registers that map for the handler. When an event arrives,
 * onEvent dispatches on eventIndex; index 0 passes the event to the handler's handle method, and
 * any other index throws a RuntimeException.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.events.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.events.EventBus;

public final class TtsEventSubscriber<T> extends AbstractSubscriber<T> {
    private final int eventIndex;

    private TtsEventSubscriber(int index, Class<?> eventType, T handler) {
        super(eventType, handler);
        this.eventIndex = 0;
    }

    public static void register(EventBus eventBus, TtsEventHandler ttsEventHandler) {
        EventMap.EventMapBuilder eventMapBuilder = new EventMap.EventMapBuilder();
        // Only one event type is mapped, so through this subscriber the handler receives
        // CalloutParametersAccess events alone.
        EventMap.EventMapBuilder sameBuilder = (EventMap.EventMapBuilder) eventMapBuilder.put(CalloutParametersAccess.class, new TtsEventSubscriber(0, CalloutParametersAccess.class, ttsEventHandler));
        eventBus.register(ttsEventHandler, (EventMap) eventMapBuilder.build());
    }

    @Override
    public final void onEvent(Object event) {
        int index = this.eventIndex;
        switch (index) {
            case 0:
                ((TtsEventHandler) this.target).handle((CalloutParametersAccess) event);
                return;
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
