/*
 * Connects NetworkLocationProvider.NetworkSpeedGate to the event bus. register pairs
 * SpeedEvent.class with a new subscriber bound to LOCATION_DISPATCHER and hands that single entry
 * to the bus under the gate object. a(Object) then casts each delivered event and calls
 * onSpeedChanged on the gate.
 */
package com.google.android.libraries.navigation.internal.ec;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class NetworkSpeedSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
  private final int switchState;

  private NetworkSpeedSubscriber(int switchState, Class<?> eventType, T target, aq executorType) {
    super(eventType, target, executorType);
    this.switchState = 0;
  }

  public static void register(g_2 eventBus, NetworkLocationProvider.NetworkSpeedGate target) {
    ez.a builder = new ez.a<>();
    builder.b(
        SpeedEvent.class,
        new NetworkSpeedSubscriber<>(0, SpeedEvent.class, target, aq.LOCATION_DISPATCHER));
    // The gate is passed as the key, which is the same object that NetworkLocationProvider.b()
    // later passes to eventBus.d.
    eventBus.a(target, (ez) builder.a());
  }

  @Override
  public final void a(Object event) {
    if (this.switchState != 0) {
      throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    NetworkLocationProvider.NetworkSpeedGate internalCall_0_target = (NetworkLocationProvider.NetworkSpeedGate) this.a;
    // The cast relies on registration binding this subscriber to SpeedEvent.class alone; any other
    // event type would throw ClassCastException.
    SpeedEvent internalCall_0_event = (SpeedEvent) event;
    internalCall_0_target.onSpeedChanged(internalCall_0_event);
  }
}
