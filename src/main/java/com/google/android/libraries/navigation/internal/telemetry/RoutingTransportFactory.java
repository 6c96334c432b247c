package com.google.android.libraries.navigation.internal.telemetry;

import android.app.Application;

import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clearcut.LogEventDispatcher;
import com.google.android.libraries.navigation.internal.inject.Provider;

/**
 * Factory class for {@link ClearcutLogger} objects.
 * Provides a clearcut transport logger object.
 */
public final class RoutingTransportFactory implements Supplier {

  /**
   * Stored unresolved; all three are fetched together each time get() runs.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<LogEventDispatcher> encoderProvider;
  /**
   * Its value becomes the log source name of the created logger.
   */
  private final Provider<String> nameProvider;

  private RoutingTransportFactory(
      Provider<Application> applicationProvider,
      Provider<LogEventDispatcher> encoderProvider,
      Provider<String> nameProvider
  ) {
    this.applicationProvider = applicationProvider;
    this.encoderProvider = encoderProvider;
    this.nameProvider = nameProvider;
  }

  /*
   * Creates a factory for the routing transport.
   *
   * @param applicationProvider provides the {@link Application}.
   * @param encoderProvider provides the {@link LogEventDispatcher} of the transport.
   * @param nameProvider provides the log source name of the transport.
   * @return a new factory instance.
   */
  public static RoutingTransportFactory create(
      Provider<Application> applicationProvider,
      Provider<LogEventDispatcher> encoderProvider,
      Provider<String> nameProvider) {
    return new RoutingTransportFactory(applicationProvider, encoderProvider, nameProvider);
  }

  /**
   * Each call builds a new logger through createRoutingTransport, so nothing is cached in this
   * factory.
   */
  private final ClearcutLogger provideTransport() {
    return buildTransport(
              applicationProvider.get(), encoderProvider.get(), nameProvider.get()
    );
  }

  private static ClearcutLogger buildTransport(
      Application application,
      LogEventDispatcher eventEncoder,
      String logSourceNameProvider) {
        return
              Bindings.bind(
                TelemetryModule.createRoutingTransport(
                  application, eventEncoder, logSourceNameProvider
                )
              );
  }

  /**
   * Always returns a ClearcutLogger, typed as Object to satisfy Supplier.
   */
  @Override

  public final Object get() {
    return provideTransport();
  }
}
