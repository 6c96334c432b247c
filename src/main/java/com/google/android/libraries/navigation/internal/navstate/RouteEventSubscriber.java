/*
 * Connects one RouteEventHandler to the event bus for two event types. RouteResultHolder events go
 * to onRouteUpdate, which sets the navigation state from the event's request. RefreshEvent events
 * go to onRouteRefresh, which re-applies the state already stored. Both subscribers run on the UI
 * thread. NavigationStateController registers this only after it has started and tracking is
 * switched on, and removes it by passing the handler to unregister.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.session.RefreshEvent;
import com.google.android.libraries.navigation.internal.session.RouteResultHolder;

/**
 * Registers the listener with the EventBus and dispatches events directly to it.
 */
public final class RouteEventSubscriber<T> extends AbstractSubscriber<T> {
  private final int caseIndex;
  private RouteEventSubscriber(
      int caseIndex, Class<?> eventType, T listener, ExecutorType executorType) {
    super(eventType, listener, executorType);
    // The index given in register; dispatch uses it to choose the handler method, so each index
    // must pair with the event class it was put under.
    this.caseIndex = caseIndex;
  }

  public static void register(
      EventBus eventBus, RouteEventHandler listener) {
    EventMap.EventMapBuilder _builder =
        new EventMap.EventMapBuilder<>();
    _builder.put(
        RouteResultHolder.class,
        new RouteEventSubscriber(
            0, RouteResultHolder.class, listener, ExecutorType.UI_THREAD));

    // Index 1 belongs to RefreshEvent and must match case 1 in dispatch.
    _builder.put(
        RefreshEvent.class,
        new RouteEventSubscriber(
            1, RefreshEvent.class, listener, ExecutorType.UI_THREAD));

    eventBus.register(listener, (EventMap) _builder.build());
  }

  @Override
  public final void dispatch(Object event) {
    switch (caseIndex) {
      case 0:
        ((RouteEventHandler) listener).onRouteUpdate((RouteResultHolder) event);
        return;
      case 1:
        RouteEventHandler router = (RouteEventHandler) listener;
        RefreshEvent eventUpdate = (RefreshEvent) event;
        // onRouteRefresh takes no argument and re-applies the controller's currentState.
        router.onRouteRefresh();
        return;
    }
    // Reached only when caseIndex matches no case.
    throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
  }
}
