package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Session;

import java.util.concurrent.Executor;

/**
 * A factory class for {@link TelemetryDispatcher}.
 */
public final class TelemetryDispatcherFactory implements Supplier {

  /**
   * Creates a factory for {@link TelemetryDispatcher} objects.
   *
   * @param transport the transport that the dispatcher sends its requests to.
   * @param executor  the executor on which asynchronous events are logged.
   */
  public static TelemetryDispatcherFactory create(Provider<Session> transport,
                                                  Provider<Executor> executor) {
    // Providers are stored unresolved; nothing is fetched until get() is called.
    return new TelemetryDispatcherFactory(transport, executor);
  }

  private final Provider<Session> transportProvider;
  private final Provider<Executor> executorProvider;

  private TelemetryDispatcherFactory(Provider<Session> transportProvider,
                                     Provider<Executor> executorProvider) {
    this.transportProvider = transportProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Resolves both providers on every call, so each get() yields a new dispatcher bound to whatever
   * the providers return at that moment.
   */
  private final TelemetryDispatcher provideDispatcher() {
    return newDispatcher(transportProvider.get(), executorProvider.get());
  }

  private static TelemetryDispatcher newDispatcher(Session transport, Executor executor) {
    return new TelemetryDispatcher(transport, executor);
  }

  /**
   * Always returns a TelemetryDispatcher, typed as Object to satisfy Supplier.
   */
  @Override

  public final Object get() {
    return provideDispatcher();
  }
}
