/*
 * Routes each of seven event types from an event bus to the matching method on one route presenter
 * listener. registerSubscribers builds one subscriber per event class, each holding the same
 * listener as its target and a fixed index, and registers all of them at once. When the bus
 * delivers an event, dispatch switches on that index to cast the event and call the listener
 * method. The index given to each subscriber at registration must match the case in dispatch that
 * handles it, so both places must change together.
 */
package com.google.android.libraries.navigation.internal.routepresenter;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.routes.RouteKey;
import com.google.android.libraries.navigation.internal.session.CallbackHolder;
import com.google.android.libraries.navigation.internal.session.Constants;
import com.google.android.libraries.navigation.internal.session.DataHolder;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.session.RouteRequest;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.trips.TripEndEvent;

/**
 * A subscriber which dispatches a specific event type to a {@link RoutePresenterParams.Listener}.
 */
public final class RouteEventRegistrar<T> extends AbstractSubscriber<T> {
    /**
     * Index of the event handled on this dispatcher.
     */
    private final int index;

    /**
     * Private so that only registerSubscribers creates instances, which keeps every index within
     * the 0 to 6 range that dispatch handles.
     */
    private RouteEventRegistrar(int index, Class<?> event, T target, ExecutorType executor) {
        super(event, target, executor);
        this.index = index;
    }

    /**
     * Registers the listener on the bus for every event type it handles.
     */
    public static void registerSubscribers(EventBus bus, RoutePresenterParams.Listener listener) {
        // Each entry maps an event class to a subscriber whose index selects the listener method
        // in dispatch, and every one is delivered on the UI thread.
        EventMap.EventMapBuilder eventMapBuilder = new EventMap.EventMapBuilder<>();
        eventMapBuilder.put(RouteOrLocation.class,
                new RouteEventRegistrar<>(0, RouteOrLocation.class, listener, ExecutorType.UI_THREAD));
        eventMapBuilder.put(CallbackHolder.class,
                new RouteEventRegistrar<>(1, CallbackHolder.class, listener, ExecutorType.UI_THREAD));
        eventMapBuilder.put(DataHolder.class,
                new RouteEventRegistrar<>(2, DataHolder.class, listener, ExecutorType.UI_THREAD));
        eventMapBuilder.put(RouteKey.class,
                new RouteEventRegistrar<>(3, RouteKey.class, listener, ExecutorType.UI_THREAD));
        eventMapBuilder.put(RouteRequest.class,
                new RouteEventRegistrar<>(4, RouteRequest.class, listener, ExecutorType.UI_THREAD));
        eventMapBuilder.put(TripEndEvent.class,
                new RouteEventRegistrar<>(5, TripEndEvent.class, listener, ExecutorType.UI_THREAD));
        eventMapBuilder.put(Constants.class,
                new RouteEventRegistrar<>(6, Constants.class, listener, ExecutorType.UI_THREAD));
        // All seven subscribers are registered under the same listener in a single call.
        bus.register(listener, (EventMap) eventMapBuilder.build());
    }

    @Override
    public final void dispatch(Object arg) {
        // For example, a TripEndEvent reaches the subscriber built with index 5, so onTripEnd is
        // called and the event object itself is not passed on.
        switch (index) {
            case 0:
                ((RoutePresenterParams.Listener) target).onRouteOrLocation((RouteOrLocation) arg);
                return;
            case 1:
                ((RoutePresenterParams.Listener) target).onCallback((CallbackHolder) arg);
                return;
            case 2:
                ((RoutePresenterParams.Listener) target).onSession((DataHolder) arg);
                return;
            case 3:
                ((RoutePresenterParams.Listener) target).onRouteKey((RouteKey) arg);
                return;
            case 4:
                ((RoutePresenterParams.Listener) target).onRouteRequest((RouteRequest) arg);
                return;
            case 5:
                ((RoutePresenterParams.Listener) target).onTripEnd();
                return;
            // An event of class Constants gets index 6 and calls onTripStart without its argument.
            // An index outside 0 to 6 falls through to the exception below.
            case 6:
                ((RoutePresenterParams.Listener) target).onTripStart();
                return;
        }
        // should never reach here
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
}
