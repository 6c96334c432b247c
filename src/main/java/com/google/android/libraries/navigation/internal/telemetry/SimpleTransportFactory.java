package com.google.android.libraries.navigation.internal.telemetry;

import android.app.Application;

import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clearcut.LogEventDispatcher;
import com.google.android.libraries.navigation.internal.inject.Provider;

/**
 * A factory class for a clearcut transport.
 */
public final class SimpleTransportFactory implements Supplier {

  /**
   * Creates a factory for the simple transport.
   *
   * @param application provides the {@link Application}.
   * @param encoderProvider provides the {@link LogEventDispatcher} of the transport.
   * @param logSourceProvider provides the log source name of the transport to be
   *                          created.
   * @return a new factory instance.
   */
  public static SimpleTransportFactory create(
      Provider<Application> application,
      Provider<LogEventDispatcher> encoderProvider,
      Provider<String> logSourceProvider) {
    return new SimpleTransportFactory(
      application,
      encoderProvider,
      logSourceProvider);
  }

  /**
   * Kept as providers, so nothing is fetched at create time.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<LogEventDispatcher> encoderProvider;
  private final Provider<String> logSourceProvider;

  private SimpleTransportFactory(
      Provider<Application> applicationProvider,
      Provider<LogEventDispatcher> encoderProvider,
      Provider<String> logSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.encoderProvider = encoderProvider;
    this.logSourceProvider = logSourceProvider;
  }

  /**
   * Resolves all providers on every call and builds a new logger, so no instance is cached here.
   */
  private final ClearcutLogger provideTransport() {
    return buildTransport(applicationProvider.get(), encoderProvider.get(), logSourceProvider.get());
  }

  /**
   * Uses createSimpleTransport, the constructor path, not the getLoggerWithDispatcher path used by
   * RoutingTransportFactory.
   */
  private static ClearcutLogger buildTransport(
      Application application,
      LogEventDispatcher eventEncoder,
      String logSourceProvider) {
    return Bindings.bind(TelemetryModule.createSimpleTransport(application, eventEncoder, logSourceProvider));
  }

  /**
   * Always returns a ClearcutLogger, typed as Object to satisfy Supplier.
   */
  @Override

  public final Object get() {
    return provideTransport();
  }
}
