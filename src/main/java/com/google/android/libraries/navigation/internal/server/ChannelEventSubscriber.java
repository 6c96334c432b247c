/*
 * Connects the event bus to ChannelManager: register builds an EventMap binding ConfigChangedEvent
 * to a subscriber that wraps the manager, and registers it with the manager as owner. On delivery,
 * handle casts the target to ChannelManager and calls onConfigChanged, which refreshes the
 * channel. ChannelManager.start calls register once, guarded by its refreshing flag.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.collect.EventMap;
import com.google.android.libraries.navigation.internal.config.ConfigChangedEvent;
import com.google.android.libraries.navigation.internal.events.AbstractSubscriber;
import com.google.android.libraries.navigation.internal.events.EventBus;

public final class ChannelEventSubscriber<T> extends AbstractSubscriber<T> {

  private final int index;

  private ChannelEventSubscriber(int index, Class<?> cls, T obj) {
    super(cls, obj);
    this.index = 0;
  }

  public static void register(EventBus bus, ChannelManager obj) {
    EventMap.EventMapBuilder builder = new EventMap.EventMapBuilder<>();
    builder.put(ConfigChangedEvent.class, new ChannelEventSubscriber<>(0, ConfigChangedEvent.class, obj));
    bus.register(obj, (EventMap) builder.build());
  }

  @Override
  public final void handle(Object event) {
    // Index 0 is the only branch; any other value throws RuntimeException.
    switch (index) {
      case 0:
        ((ChannelManager) target).onConfigChanged((ConfigChangedEvent) event);
        break;
      default:
        throw new RuntimeException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
