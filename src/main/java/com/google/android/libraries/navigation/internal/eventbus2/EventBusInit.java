package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.inject.Provider;

/** Creates and installs the {@link EventBus}. */
public class EventBusInit {
  /** Returns the hub's sink on SDK 16 and later, otherwise a no-op sink. */
   static EventSink selectSink(Provider<ServiceHub> hubProvider) {
    // The hub provider is only asked for a hub on SDK 16 and later.
    return EventBus.isJellyBeanOrLater() ? hubProvider.get() : new NoOpEventSink();
  }

   static EventBus newEventBus(EventSink sink) {
    return new EventBus(sink);
  }

  /** Installs {@code bus} unless an instance is already installed; returns {@code bus} either way. */
   static EventBus initEventBus(EventBus bus) {
    // The result of initialize is ignored, so the caller gets bus even when an earlier instance
    // stays installed.
    EventBus.EventBusProvider provider = new ConstantEventBusProvider(bus);
    EventBus.initialize(provider);

    return bus;
  }
}
