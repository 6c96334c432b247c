/*
 * Registers a y.a listener on an event bus for pv.j_2 events and delivers each such event to it.
 * The static a builds a one-entry ez map from the event class to a new ad wrapping the listener,
 * then passes the listener and that map to the bus.
 */
package com.google.android.libraries.navigation.internal.qc;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/** Generated subscriber that hands {@code pv.j_2} events to a {@link y.a}. */
public final class ad<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {
  private final int d;

  private ad(int codegenState, Class<?> clazz, T object) {
    super(clazz, object);
    this.d = 0;
  }

  public static void a(g_2 eventBus, y.a listener) {
    ez.a builder = new ez.a<>();
    builder.b(com.google.android.libraries.navigation.internal.pv.j_2.class,
        new ad<>(0, com.google.android.libraries.navigation.internal.pv.j_2.class, listener));
    eventBus.a(listener, (ez) builder.a());
  }

  @Override
  public final void a(Object event) {
    // d is set to 0 in the constructor, so each delivered event goes through case 0.
    switch (this.d) {
      case 0:
        ((y.a) this.a).a((com.google.android.libraries.navigation.internal.pv.j_2) event);
        return;
      default:
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
