/*
 * Binds a GuidanceController to an event bus: subscribe builds one subscriber per event type, each
 * tagged with a fixed index, and registers the set for that target. When an event arrives,
 * handleEvent uses the index to cast it and call the matching onEvent overload, so each index and
 * the event class given with it in subscribe must stay paired.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.alertevents.AlertSettingsEvent;
import com.google.android.libraries.navigation.internal.alertevents.AlertStateEvent;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.navevents.NavigationSessionEvent;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * A subscriber that forwards each of three event types to the matching handler of a
 * {@link GuidanceController}.
 */
public final class SubscriberBinding<T> extends AbstractSubscriber<T> {
    /**
     * Selects the handler in handleEvent: 0 for alert settings, 1 for alert state, 2 for
     * navigation session.
     */
    private final int index;

    private SubscriberBinding(int index, Class<?> eventType, T target, ExecutorType executor) {
        super(eventType, target, executor);
        this.index = index;
    }

    /** Registers the target's handlers on the event bus, all delivered on the UI thread. */
    public static void subscribe(EventBus eventBus, GuidanceController target) {
        ez.a builder = new ez.a<>();
        builder.b(AlertSettingsEvent.class, new SubscriberBinding<>(0, AlertSettingsEvent.class, target, ExecutorType.UI_THREAD));
        builder.b(AlertStateEvent.class, new SubscriberBinding<>(1, AlertStateEvent.class, target, ExecutorType.UI_THREAD));
        builder.b(NavigationSessionEvent.class, new SubscriberBinding<>(2, NavigationSessionEvent.class, target, ExecutorType.UI_THREAD));
        eventBus.register(target, (ez) builder.a());
    }

    @Override
    public final void handleEvent(Object event) {
        // An event whose type does not match the index's pairing fails its cast with
        // ClassCastException.
        switch (this.index) {
            case 0:
                ((GuidanceController) this.target).onEvent((AlertSettingsEvent) event);
                break;

            case 1:
                ((GuidanceController) this.target).onEvent((AlertStateEvent) event);
                break;

            case 2:
                ((GuidanceController) this.target).onEvent((NavigationSessionEvent) event);
                break;

            // Only indices 0 to 2 are created by subscribe, so reaching this means an unpaired
            // index.
            default:
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
