/*
 * Registers a b instance with an event bus so that mi.a events reach it on the UI thread.
 * a(eventBus, subscriber) builds a map from the event class to one dispatcher and hands it to the
 * bus with the subscriber. When an event arrives, the dispatcher's a(Object) casts its target back
 * to b and calls q(), ignoring the event's contents.
 */
package com.google.android.libraries.navigation.internal.wl;

import com.google.android.libraries.navigation.internal.mo.a;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * SubscriberGenerator generated class. Provides event bus connection points for
 * {@link b}.
 * @param <T> The subscriber type.
 */
public final class d<T> extends a<T>
{
  public static void a(g_2 eventBus, b subscriber)
  {
    // Holds one entry: the mi.a class mapped to a dispatcher with index 0 that runs on the UI
    // thread.
    ez.a targets = new ez.a<>();
    targets.b(
            com.google.android.libraries.navigation.internal.mi.a.class,
            new d<>(0, com.google.android.libraries.navigation.internal.mi.a.class, subscriber, aq.UI_THREAD));
    eventBus.a(subscriber, (ez) targets.a());
  }

  private final int d;

  private d(int index, Class<?> eventClass, T target, aq executorType)
  {
    super(eventClass, target, executorType);
    // The index argument is not stored; d is always 0, so dispatch always reaches case 0.
    this.d = 0;
  }

  @Override
  public final void a(Object args)
  {
    switch (d) {
      case 0:
        final b subscriber = (b) a;
        final com.google.android.libraries.navigation.internal.mi.a event =
                (com.google.android.libraries.navigation.internal.mi.a) args;
        // The event is cast, but q() takes nothing from it.
        subscriber.q();
        break;
      default:
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
