/*
 * Connects a NavigationAdapter to the event bus for SatelliteStatusEvent. register maps that
 * single event class to a subscriber with index 0 and subscribes the adapter with the map.
 * handleEvent then forwards each event to onUpdate. Unlike the location subscriber, no executor
 * type is passed to the base class.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.location3.SatelliteStatusEvent;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Event bus subscriber for {@link NavigationAdapter}, dispatching events by index.
 */
public final class NavigationStateSubscriber<T> extends AbstractSubscriber<T> {

  public static void register(
      EventBus eventBus,
      NavigationAdapter navigationAdapter) {
    ez.a builder = new ez.a<>();

    builder.b(
        SatelliteStatusEvent.class,
        new NavigationStateSubscriber<>(0, SatelliteStatusEvent.class, navigationAdapter));

    eventBus.subscribe(navigationAdapter, (ez) builder.a());
  }

  /**
   * Selects the branch in handleEvent; register only ever creates index 0.
   */
  private final int eventIndex;

  private NavigationStateSubscriber(int eventIndex, Class<?> clazz, T object) {
    super(clazz, object);

    this.eventIndex = eventIndex;
  }

  @Override
  public final void handleEvent(Object event) {
    switch (eventIndex) {
      case 0:
        ((NavigationAdapter) target).onUpdate((SatelliteStatusEvent) event);
        return;
      default:
        throw new RuntimeException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
