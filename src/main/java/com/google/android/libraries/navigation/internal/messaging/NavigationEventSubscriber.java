/*
 * Connects a NavigationMessenger to the event bus. subscribe builds one subscriber per event type,
 * each tagged with a handler index, and registers the whole map under the messenger. When the bus
 * delivers an event, handle uses that index to cast the payload and call the matching messenger
 * method. All three subscriptions name the UI-thread executor type.
 */
package com.google.android.libraries.navigation.internal.messaging;

import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.events.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.guidance.StepChangedEvent;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;

public final class NavigationEventSubscriber<T> extends AbstractSubscriber<T>
{
    /**
     * Selects the dispatch case in handle; it must match the event class this instance was
     * registered for, or the cast there fails.
     */
    private final int handlerIndex;
    
    private NavigationEventSubscriber(final int handlerIndex, final Class<?> input, final T o, final ExecutorType input2) {
        super(input, o, input2);
        this.handlerIndex = handlerIndex;
    }
    
    public static void subscribe(final EventBus eventBus, final NavigationMessenger navigationMessenger) {
        final EventMap.Builder eventMapBuilder = new EventMap.Builder<>();
        eventMapBuilder.put(CalloutParametersAccess.class, new NavigationEventSubscriber<>(0, CalloutParametersAccess.class, navigationMessenger, ExecutorType.UI_THREAD));
        eventMapBuilder.put(StepChangedEvent.class, new NavigationEventSubscriber<>(1, StepChangedEvent.class, navigationMessenger, ExecutorType.UI_THREAD));
        eventMapBuilder.put(RouteOrLocation.class, new NavigationEventSubscriber<>(2, RouteOrLocation.class, navigationMessenger, ExecutorType.UI_THREAD));
        // All three entries go to the bus in one register call, keyed by the messenger.
        eventBus.register(navigationMessenger, eventMapBuilder.build());
    }
    
    @Override
    public final void handle(final Object o) {
        // Index 0 handles callout parameters, 1 step changes and 2 route updates; any other value
        // throws.
        switch (this.handlerIndex) {
            default: {
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
            }
            case 0: {
                ((NavigationMessenger)target).onCalloutParameters((CalloutParametersAccess)o);
                break;
            }
            case 1: {
                ((NavigationMessenger)target).onNavigationEvent((StepChangedEvent)o);
                break;
            }
            case 2: {
                ((NavigationMessenger)target).onRouteUpdated((RouteOrLocation)o);
                break;
            }
        }
    }
}
