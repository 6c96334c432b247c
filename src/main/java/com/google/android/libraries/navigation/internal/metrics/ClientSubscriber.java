/*
 * Connects a MetricsLogger.ExperimentsListener to an EventBus. register pairs the ConfigBundle
 * event type with a subscriber that wraps the listener. handle then casts each delivered event to
 * ConfigBundle and passes it to onExperimentsChanged.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.config.ConfigBundle;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class ClientSubscriber<T> extends AbstractSubscriber<T> {
    // Generated dispatch index; only index 0 is handled.
    private final int handlerIndex;

    private ClientSubscriber(int index, Class<?> eventType, T target) {
        super(eventType, target);
        this.handlerIndex = 0;
    }

    public static void register(EventBus eventBus, MetricsLogger.ExperimentsListener experimentsListener) {
        ez.a builder = new ez.a<>();
        builder.b(ConfigBundle.class, new ClientSubscriber<>(0, ConfigBundle.class, experimentsListener));
        // The listener itself is the registration owner, so MetricsLogger.stop can unregister it
        // later by passing the same listener object.
        eventBus.register(experimentsListener, builder.a());
    }

    @Override
    public final void handle(Object event) {
        // Any index other than 0 throws instead of silently dropping the event.
        if (this.handlerIndex != 0) {
            throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ((MetricsLogger.ExperimentsListener) this.target).onExperimentsChanged((ConfigBundle) event);
    }
}
