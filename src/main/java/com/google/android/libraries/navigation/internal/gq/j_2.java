/*
 * Subscribes the gesture handler to dv.d.a events on the event bus and passes each one to the
 * handler's a(dv.d.a), which stores the inverted-y flag. The static a builds the
 * event-type-to-subscriber map and registers it under the handler.
 */
package com.google.android.libraries.navigation.internal.gq;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/** GENERATED CLASS */
public final class j_2<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {

  /**
   * Selects the branch in a(Object); 0 is the only handled value.
   */
  private final int d;

  private j_2(int newState, Class<?> clazz, T instance) {
    super(clazz, instance);
    this.d = newState;
  }

  public static void a(
      g_2 eventBus, h_2 gestureHandler) {
    // Index 0 must match the case in a(Object), otherwise dispatch throws.
    j_2<?> eventSubscriber0 =
        new j_2<>(0, com.google.android.libraries.navigation.internal.dv.d.a.class, gestureHandler);
    ez.a eventSubscriberBuilder = new ez.a<>();
    eventSubscriberBuilder.b(
        com.google.android.libraries.navigation.internal.dv.d.a.class, eventSubscriber0);
    eventBus.a(gestureHandler, (ez) eventSubscriberBuilder.a());
  }

  @Override
  public void a(Object event) {
    switch (d) {
      case 0:
        ((h_2) this.a).a((com.google.android.libraries.navigation.internal.dv.d.a) event);
        return;
      default:
        throw new RuntimeException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
