package com.google.android.libraries.navigation.internal.telemetry;

import android.app.Application;
import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clearcut.LogEventDispatcher;
import com.google.android.libraries.navigation.internal.clock.SystemTimeSource;
import com.google.android.libraries.navigation.internal.collections.NamedStoreMap;
import com.google.android.libraries.navigation.internal.core.ProtoEncoder;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.metrics.InMemoryMetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.LazyMetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.MetricsLogger;
import com.google.android.libraries.navigation.internal.sync.Transfer;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.time.TimeSource;

/**
 * Static factory methods behind the Supplier classes in this package.
 */
public class TelemetryModule {
  /**
   * Creates a {@link LazyMetricsRecorder} when {@code enabled} is set, otherwise returns the
   * in-memory recorder.
   */
  static SessionRecorder createMetricsClient(Provider<MetricsLogger> metricsLoggerProvider,
                                             Provider<InMemoryMetricsRecorder> inMemoryMetricsRecorderProvider,
                                             TimeSource timeSource,
                                             boolean enabled) {
    // When disabled, only the in-memory recorder provider is invoked here; metricsLoggerProvider
    // is never touched.
    if (enabled) {
      return new LazyMetricsRecorder(metricsLoggerProvider, timeSource);
    }
    return inMemoryMetricsRecorderProvider.get();
  }

  /**
   * Creates a {@link ClearcutLogger} through its constructor.
   *
   * @param application the {@link Application} of the transport to be created.
   * @param eventEncoder the {@link LogEventDispatcher} of the transport to be created.
   * @param logSourceNameProvider the {@link String} for the log source name of the transport
   *     to be created.
   * @return a {@link ClearcutLogger} created from the given {@code application},
   *     {@code eventEncoder}, and {@code logSourceNameProvider}.
   */
  static ClearcutLogger createSimpleTransport(
      Application application, LogEventDispatcher eventEncoder, String logSourceNameProvider) {
    // Unlike createRoutingTransport, this calls the constructor directly and passes null for the
    // third argument.
    return new ClearcutLogger(
        application,
        logSourceNameProvider,
        null,
        eventEncoder,
        SystemTimeSource.INSTANCE,
        /* timeZoneHelper= */ new ClearcutLogger.TimeZoneHelper());
  }

  /**
   * Creates a {@link ClearcutLogger} that uses the given dispatcher.
   *
   * @param application the {@link Application} of the transport to be created.
   * @param eventEncoder the {@link LogEventDispatcher} of the transport to be created.
   * @param logSourceNameProvider the {@link String} for the log source name of the transport
   *     to be created.
   * @return a {@link ClearcutLogger} created from the given {@code application},
   *     {@code eventEncoder}, and {@code logSourceNameProvider}.
   */
  static ClearcutLogger createRoutingTransport(
      Application application, LogEventDispatcher eventEncoder, String logSourceNameProvider) {
    // Both variants use the system clock and a new TimeZoneHelper for each logger.
    return ClearcutLogger.getLoggerWithDispatcher(
        application,
        logSourceNameProvider,
        eventEncoder,
        SystemTimeSource.INSTANCE,
        new ClearcutLogger.TimeZoneHelper());
  }

  /**
   * Creates a DataTransport {@link Transport} for each of the two given names on the "cct"
   * backend.
   *
   * @param context the {@link Context}.
   * @param storeName     the name of the first transport and its key in the map.
   * @param logSourceName the name of the second transport and its key in the map.
   * @return a {@link NamedStoreMap} from each name to its transport.
   */
  static NamedStoreMap<String, Transport<Transfer.Envelope>>
      createEventStore(Context context, String storeName, String logSourceName) {
    // TransportRuntime must be initialized before getInstance(), which otherwise throws.
    TransportRuntime.initialize(context);
    // Both transports come from the same "cct" backend factory.
    TransportFactory transportFactory = TransportRuntime.getInstance().newFactory("cct");
    // The names become the map keys that DataTransportSender matches against each event's log
    // source name; events naming neither are rejected there. Both transports use proto encoding
    // through ProtoEncoder.
    return NamedStoreMap.of(storeName, transportFactory.getTransport(storeName, Transfer.Envelope.class,
            Encoding.of("proto"), ProtoEncoder::encode),
            logSourceName, transportFactory.getTransport(logSourceName, Transfer.Envelope.class,
                    Encoding.of("proto"), ProtoEncoder::encode));
  }
}
