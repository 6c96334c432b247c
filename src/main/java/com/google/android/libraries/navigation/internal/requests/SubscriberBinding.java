/*
 * Connects a LocationEventListener to an EventBus so that two location event types reach the
 * matching onEvent overload. registerSubscribers creates one binding per event class, each tagged
 * with an index, and registers them with the bus together with the listener. When an event
 * arrives, invokeSubscriber switches on that index to cast the event and call the right overload.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.location2.ExtendedLocationHolder;
import com.google.android.libraries.navigation.internal.location2.JitteredLocationHolder;
import com.google.android.libraries.navigation.internal.zv.ez;

/** Dispatches a single event type to the matching handler method of a {@link LocationEventListener}. */
public final class SubscriberBinding<T> extends AbstractSubscriber<T> {

  /**
   * Selects the overload in invokeSubscriber: 0 for ExtendedLocationHolder and 1 for
   * JitteredLocationHolder. It must agree with the event class passed alongside it.
   */
  private final int index;

  /**
   * Private, so bindings are created only in registerSubscribers.
   */
  private SubscriberBinding(int index, Class<?> eventType, T subscriber) {
    super(eventType, subscriber);
    this.index = index;
  }

  public static void registerSubscribers(EventBus eventBus, LocationEventListener subscriber) {
    ez.a builder = new ez.a<>();
    builder.b(ExtendedLocationHolder.class, 
    new SubscriberBinding<>(0, ExtendedLocationHolder.class, subscriber));
    builder.b(JitteredLocationHolder.class, 
    new SubscriberBinding<>(1, JitteredLocationHolder.class, subscriber));
    eventBus.register(subscriber, (ez) builder.a());
  }

  @Override
  public final void invokeSubscriber(Object event) {
    switch (index) {
      case 0:
        ((LocationEventListener) subscriber).onEvent((ExtendedLocationHolder) event);
        return;
      case 1:
        ((LocationEventListener) subscriber).onEvent((JitteredLocationHolder) event);
        return;
      // Reached only for an index other than 0 or 1, which registerSubscribers never passes.
      default:
        throw new RuntimeException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
