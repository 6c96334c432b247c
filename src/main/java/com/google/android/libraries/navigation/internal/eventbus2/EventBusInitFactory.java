/*
 * Takes a bus from the injected provider and installs it via EventBusInit.initEventBus, which
 * wraps it in a ConstantEventBusProvider and calls EventBus.initialize. The provided bus is
 * returned even if another bus was installed first, so the result can differ from
 * EventBus.getInstance().
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.factory.FactoryChecks;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Supplies the given {@link EventBus} after installing it. */
public final class EventBusInitFactory implements Supplier {
  private final Provider<EventBus> eventBusProvider;

  private EventBusInitFactory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    return provideEventBus(eventBusProvider.get());
  }

  public static EventBusInitFactory create(Provider<EventBus> eventBusProvider) {
    return new EventBusInitFactory(eventBusProvider);
  }

  private static EventBus provideEventBus(EventBus bus) {
    return FactoryChecks.checkProvided(EventBusInit.initEventBus(bus));
  }
}
