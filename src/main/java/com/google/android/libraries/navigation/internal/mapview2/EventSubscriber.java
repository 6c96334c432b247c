/*
 * Subscribes a TripOrderController to an EventBus so that RouteOrLocation events reach its
 * onNavigationState on the UI thread executor. register builds a one-entry map from event class to
 * subscriber and passes it to the bus along with the instance.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.session.RouteOrLocation;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;

public final class EventSubscriber<T> extends AbstractSubscriber<T> {
  private final int switchState;

  private EventSubscriber(int switchState, Class<?> type, T target, ExecutorType executorType) {
    super(type, target, executorType);
    this.switchState = 0;
  }

  /**
   * The map is keyed by RouteOrLocation.class, so only that event type is routed to this
   * subscriber.
   */
  public static void register(EventBus bus, TripOrderController instance) {
    ImmutableMap.Builder builder = new ImmutableMap.Builder();
    builder =
        builder.put(
            RouteOrLocation.class,
            new EventSubscriber<>(
                0, RouteOrLocation.class, instance, ExecutorType.UI_THREAD));

    bus.subscribe(instance, builder.build());
  }

  /**
   * Casts both the event and the stored target. A mismatched type fails with ClassCastException.
   */
  @Override
  public void onEvent(Object event) {
    int i = this.switchState;
    if (i != 0) {
      throw new RuntimeException(
          "SubscriberGenerator codegenned incomplete switch statement!");
    }
    ((TripOrderController) this.target).onNavigationState((RouteOrLocation) event);
  }
}
