package com.google.android.libraries.navigation.internal.oy;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.l_2;
import com.google.android.libraries.navigation.internal.zv.ez;

/**
 * Event subscriber that forwards settings events to a {@link CacheInvalidator}. Call
 * {@link #register} to hook it up to an event bus.
 */
public final class EventSubscriber<T> extends com.google.android.libraries.navigation.internal.mo.a<T> {

  private final int state;

  private EventSubscriber(int state, Class<?> clazz, T instance) {
    super(clazz, instance);
    // state is always 0, whatever value is passed, so a() always takes case 0.
    this.state = 0;
  }

  /** Registers the invalidator's subscriber on the given event bus. */
  public static void register(
      g_2 bus,
      CacheInvalidator invalidator) {

    ez.a builder = new ez.a<>();
    // Subscribes only to l_2 events. The invalidator becomes the instance that a() reads back as
    // super.a.
    builder.b(l_2.class,
        new EventSubscriber<>(0, l_2.class, invalidator));
    bus.a(
          invalidator,
          (ez) builder.a());
  }

  @Override
  public final void a(Object object) {
    switch (state) {
      case 0:
        ((CacheInvalidator) super.a)
            .onSettingsChanged((l_2) object);
        break;
      default:
        // Not reached while state stays 0.
        throw new RuntimeException(
            "SubscriberGenerator codegenned "
            + "incomplete switch statement!");
    }
  }
}
