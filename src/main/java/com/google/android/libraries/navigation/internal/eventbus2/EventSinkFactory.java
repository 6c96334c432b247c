/*
 * Supplies the sink for a new bus via EventBusInit.selectSink, which gives the ServiceHub from the
 * provider on SDK 16 and later and a NoOpEventSink otherwise. The provider is passed in
 * unresolved, so on older devices no hub is ever built.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.factory.FactoryChecks;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Supplies the {@link EventSink} chosen by {@link EventBusInit}. */
public final class EventSinkFactory implements Supplier {
  private final Provider<ServiceHub> hubProvider;

  private EventSinkFactory(Provider<ServiceHub> hubProvider) {
    this.hubProvider = hubProvider;
  }

  @Override
  public Object get() {
    return newSink(hubProvider);
  }

  public static EventSinkFactory create(Provider<ServiceHub> hubProvider) {
    return new EventSinkFactory(hubProvider);
  }

  private static EventSink newSink(Provider<ServiceHub> hubProvider) {
    return FactoryChecks.checkProvided(EventBusInit.selectSink(hubProvider));
  }
}
