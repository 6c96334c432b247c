/*
 * Routes ConfigWrapper events from the event bus to RouteCache.onStateChanged without reflection.
 * register binds a subscriber to the cache and registers it on the bus. The bus then calls
 * dispatch with each event, which casts the target and the event and forwards the call.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.eventbus.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.config.ConfigWrapper;
import com.google.android.libraries.navigation.internal.zv.ez;

/** Reflection-free event subscriber that forwards config updates to RouteCache. */
public final class CacheEventSubscriber<T> extends AbstractSubscriber<T> {
  private final int switchId;

  private CacheEventSubscriber(int methodIndex, Class<?> type, T instance) {
    super(type, instance);
    // The method index argument is not stored, so switchId is always 0 and dispatch always takes
    // the first case.
    switchId = 0;
  }

  /** Registers the cache on the event bus for config update events. */
  public static void register(EventBus bus, RouteCache cache) {
    bus.register(
        cache,
        new ez.a<>()
            .b(
                ConfigWrapper.class,
                new CacheEventSubscriber<>(
                    0, ConfigWrapper.class, cache))
            .a());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void dispatch(Object x) {
    switch (switchId) {
      case 0:
        ((RouteCache) target).onStateChanged((ConfigWrapper) x);
        return;
      default:
        throw new RuntimeException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
