/*
 * Connects NetworkLocationProvider.NetworkStartHandler to the event bus for events of class fn.a.
 * register pairs that class with a subscriber bound to LOCATION_DISPATCHER and hands the entry to
 * the bus under the handler. a(Object) then calls onStart on the handler for each delivered event.
 */
package com.google.android.libraries.navigation.internal.ec;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class SpeedStartSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
  private final int switchState;

  private SpeedStartSubscriber(int switchState, Class<?> eventType, T target, aq executorType) {
    super(eventType, target, executorType);
    this.switchState = 0;
  }

  public static void register(g_2 eventBus, NetworkLocationProvider.NetworkStartHandler target) {
    ez.a builder = new ez.a<>();
    builder.b(
        com.google.android.libraries.navigation.internal.fn.a.class,
        new SpeedStartSubscriber<>(
            0,
            com.google.android.libraries.navigation.internal.fn.a.class,
            target,
            aq.LOCATION_DISPATCHER));
    // The handler object is the key here, matching the eventBus.d(startHandler) call in
    // NetworkLocationProvider.b().
    eventBus.a(target, (ez) builder.a());
  }

  @Override
  public final void a(Object event) {
    if (this.switchState != 0) {
      throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    NetworkLocationProvider.NetworkStartHandler obj = (NetworkLocationProvider.NetworkStartHandler) this.a;
    // The event is cast but never read, because onStart takes no argument; only the arrival of an
    // event matters, and onStart returns at once on any repeat call after isStarted becomes true.
    com.google.android.libraries.navigation.internal.fn.a unusedEvent =
        (com.google.android.libraries.navigation.internal.fn.a) event;
    obj.onStart();
  }
}
