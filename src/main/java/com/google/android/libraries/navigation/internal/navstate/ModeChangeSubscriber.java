/*
 * Connects a ModeChangeHandler to the event bus for ModeChangedEvent only. register builds a
 * one-entry EventMap whose subscriber runs on the UI thread, and registers it keyed by the
 * handler. dispatch then casts the event and calls onModeChanged, which turns the navigation
 * controller's route tracking on or off.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.navmode.ModeChangedEvent;

/**
 * Registers the listener with the EventBus and dispatches events directly to it.
 */
public final class ModeChangeSubscriber<T> extends AbstractSubscriber<T> {
  private final int caseIndex;
  private ModeChangeSubscriber(
      int caseIndex, Class<?> eventType, T listener, ExecutorType executorType) {
    super(eventType, listener, executorType);
    // dispatch's switch has a single case, 0, which this value selects.
    this.caseIndex = 0;
  }

  public static void register(
      EventBus eventBus, ModeChangeHandler listener) {
    EventMap.EventMapBuilder _builder =
        new EventMap.EventMapBuilder<>();
    _builder.put(
        ModeChangedEvent.class,
        new ModeChangeSubscriber(
            0,
            ModeChangedEvent.class,
            listener,
            ExecutorType.UI_THREAD));

    // The handler is the registration key; NavigationStateController.onStop passes this same
    // handler to unregister.
    eventBus.register(listener, (EventMap) _builder.build());
  }

  @Override
  public final void dispatch(Object event) {
    switch (caseIndex) {
      case 0:
        ((ModeChangeHandler) listener).onModeChanged((ModeChangedEvent) event);
        return;
    }
    // Reached only when caseIndex matches no case.
    throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
  }
}
