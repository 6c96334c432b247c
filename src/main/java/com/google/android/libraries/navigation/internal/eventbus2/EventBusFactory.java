/*
 * Builds a new EventBus on every get(): the sink comes from the injected provider,
 * EventBusInit.newEventBus wraps it, and FactoryChecks.checkProvided checks the result. The bus is
 * not made current here; EventBusInitFactory installs it through EventBus.initialize.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.factory.FactoryChecks;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Supplies a new {@link EventBus} around the provided sink. */
public final class EventBusFactory implements Supplier {
  private final Provider<EventSink> sinkProvider;

  private EventBusFactory(Provider<EventSink> sinkProvider) {
    this.sinkProvider = sinkProvider;
  }

  @Override
  public Object get() {
    return provideEventBus(sinkProvider.get());
  }

  public static EventBusFactory create(Provider<EventSink> sinkProvider) {
    return new EventBusFactory(sinkProvider);
  }

  private static EventBus provideEventBus(Object sink) {
    return FactoryChecks.checkProvided(EventBusInit.newEventBus((EventSink) sink));
  }
}
