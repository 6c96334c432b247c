package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.zv.ez;

/** Generated subscriber that delivers {@link ServiceUuidsEvent}s to a {@link BleBeaconScanner}. */
public final class SubscriberGenerator<T> extends AbstractSubscriber<T> {

  /**
   * Creates a subscriber.
   *
   * @param methodIndex The index of the method to call.
   * @param eventType The type of the event.
   * @param handler The handler that we're wrapping.
   */
  private SubscriberGenerator(int methodIndex, Class<?> eventType, T handler) {
    super(eventType, handler);
    // Selects which handler method onEvent calls. subscribe only creates index 0.
    this.switchIndex = methodIndex;
  }

  /**
   * Registers all subscribers with the bus.
   *
   * @param eventBus The location service event bus to subscribe to.
   * @param subscriber The object to subscribe.
   */
  public static void subscribe(
      EventBus eventBus,
      BleBeaconScanner subscriber) {
    ez.a subscribers = new ez.a<>();
    // Only ServiceUuidsEvent is registered, and it is routed to index 0.
    subscribers.b(
        ServiceUuidsEvent.class,
        new SubscriberGenerator<>(0, ServiceUuidsEvent.class, subscriber));
    eventBus.register(subscriber, (ez) subscribers.a());
  }

  private final int switchIndex;

  @Override
  public final void onEvent(Object object) {
    // Any index other than 0 throws. A new event type needs both a case here and a registration in
    // subscribe.
    switch (switchIndex) {
      case 0:
        ((BleBeaconScanner) target).onUuidsChanged(
            (ServiceUuidsEvent) object);
        break;
      default:
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
