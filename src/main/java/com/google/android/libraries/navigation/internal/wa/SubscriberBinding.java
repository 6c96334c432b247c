/*
 * Connects a RouteCheckListener to the event bus. register builds a map from each event class to a
 * binding that carries a handler index, then gives that map to the bus together with the listener.
 * When the bus calls a(data) on a binding, the index chooses the listener method: 0 sends o_2
 * events to onRouteEvent and 1 sends j_2 events to onLatencyEvent. Both bindings use
 * aq.NAVIGATION_INTERNAL.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.session.j_2;
import com.google.android.libraries.navigation.internal.session.o_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/** Dispatches bus events to the matching {@link RouteCheckListener} handler. */
public final class SubscriberBinding<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {

  private final int handlerIndex;

  private SubscriberBinding(int handler, Class<?> type, T subscriber, aq executor) {
    super(type, subscriber, executor);
    this.handlerIndex = handler;
  }

  /** Registers a subscriber with the given event bus. */
  public static void register(final g_2 eventBus, final RouteCheckListener listener) {
    ez.a builder = new ez.a<>();

    // Each index must match the class it is mapped to, because a(data) casts data according to the
    // index alone.
    builder.b(o_2.class, new SubscriberBinding<>(0, o_2.class, listener, aq.NAVIGATION_INTERNAL));

    builder.b(j_2.class, new SubscriberBinding<>(1, j_2.class, listener, aq.NAVIGATION_INTERNAL));

    eventBus.a(listener, (ez) builder.a());
  }

  @Override
  public final void a(Object data) {
    switch (handlerIndex) {
      case 0:
        ((RouteCheckListener) a).onRouteEvent((o_2) data);
        break;
      case 1:
        ((RouteCheckListener) a).onLatencyEvent((j_2) data);
        break;
      default:
        // register creates only indexes 0 and 1, so this branch is reached only by a binding built
        // with some other index.
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
