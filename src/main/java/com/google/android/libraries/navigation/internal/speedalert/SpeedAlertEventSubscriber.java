/*
 * Forwards event bus events to a SpeedAlertSubscriber. register creates one instance per event
 * class, each tagged with an index, adds both to a builder and registers the result with the bus
 * under the parent. handleEvent then uses that index to cast the event and call onStarted for
 * RouteResultHolder events or onEnded for RouteRequest events. SpeedAlertSubscriber.unregister
 * removes the parent from the bus.
 */
package com.google.android.libraries.navigation.internal.speedalert;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.session.RouteRequest;
import com.google.android.libraries.navigation.internal.session.RouteResultHolder;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Generated subscriber that forwards events to a {@link SpeedAlertSubscriber}; the index selects
 * which handler receives the event.
 */
public final class SpeedAlertEventSubscriber<T> extends AbstractSubscriber<T> {

  /**
   * Picks the handler: 0 sends RouteResultHolder events to onStarted and 1 sends RouteRequest
   * events to onEnded, so it must agree with the event class passed beside it in register.
   */
  private final int index;

  private SpeedAlertEventSubscriber(int index, Class<?> type, T subscriber) {
    super(type, subscriber);
    this.index = index;
  }

  /** Registers the subscriber's handlers with the event bus. */
  public static void register(EventBus bus, SpeedAlertSubscriber parent) {
    ez.a builder = new ez.a<>();
    builder.b(
        RouteResultHolder.class,
        new SpeedAlertEventSubscriber<>(0, RouteResultHolder.class, parent));
    builder.b(
        RouteRequest.class,
        new SpeedAlertEventSubscriber<>(1, RouteRequest.class, parent));
    bus.register(parent, (ez) builder.a());
  }

  @Override
  public final void handleEvent(Object event) {
    switch (index) {
      case 0:
        ((SpeedAlertSubscriber) target).onStarted((RouteResultHolder) event);
        break;
      case 1:
        ((SpeedAlertSubscriber) target).onEnded((RouteRequest) event);
        break;
      default:
        // Reached only for an index other than 0 or 1, which register never creates because the
        // constructor is private.
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
