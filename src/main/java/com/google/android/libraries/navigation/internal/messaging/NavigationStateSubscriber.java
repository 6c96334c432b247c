/*
 * Routes Announcement events from the bus to a NavigationStateListener. subscribe registers a
 * single subscriber for that class under the listener. handle casts each delivered object to
 * Announcement and calls onStateChanged.
 */
package com.google.android.libraries.navigation.internal.messaging;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.events.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.ux.Announcement;

public final class NavigationStateSubscriber<T> extends AbstractSubscriber<T>
{
    private final int handlerIndex;
    
    private NavigationStateSubscriber(final int handlerIndex, final Class<?> input, final T o) {
        super(input, o);
        // The stored index is always 0, whatever is passed, so handle always takes the
        // Announcement case.
        this.handlerIndex = 0;
    }
    
    public static void subscribe(final EventBus eventBus, final NavigationStateListener navigationStateListener) {
        final EventMap.Builder eventMapBuilder = new EventMap.Builder<>();
        eventMapBuilder.put(Announcement.class, new NavigationStateSubscriber<>(0, Announcement.class, navigationStateListener));
        eventBus.register(navigationStateListener, eventMapBuilder.build());
    }
    
    @Override
    public final void handle(final Object o) {
        switch (this.handlerIndex) {
            // An index other than 0 throws, and the cast in case 0 fails if a non-Announcement
            // reaches it.
            default: {
                throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
            }
            case 0: {
                ((NavigationStateListener)target).onStateChanged((Announcement)o);
            }
        }
    }
}
