package com.google.android.libraries.navigation.internal.telemetry;

import android.content.Context;

import com.google.android.datatransport.Transport;
import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.collections.NamedStoreMap;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.sync.Transfer;

/**
 * A factory for {@link NamedStoreMap} objects that map names to DataTransport transports.
 */
public final class EventStoreFactory implements Supplier {

  /**
   * Creates a factory for the map of DataTransport transports.
   *
   * @param context provides the {@link Context}.
   * @param storeName     provides the name of the first transport.
   * @param logSourceName provides the name of the second transport.
   * @return a new factory instance.
   */
  public static EventStoreFactory create(
      Provider<Context> context,
      Provider<String> storeName,
      Provider<String> logSourceName) {
    return new EventStoreFactory(
      context,
      storeName,
      logSourceName);
  }

  /**
   * Stored unresolved, so no Context is needed until get() is called.
   */
  private final Provider<Context> contextProvider;
  private final Provider<String> storeNameProvider;
  private final Provider<String> logSourceProvider;

  private EventStoreFactory(
      Provider<Context> contextProvider,
      Provider<String> storeNameProvider,
      Provider<String> logSourceProvider) {
    this.contextProvider = contextProvider;
    this.storeNameProvider = storeNameProvider;
    this.logSourceProvider = logSourceProvider;
  }

  private final NamedStoreMap<String, Transport<Transfer.Envelope>> provideEventStore() {
    // Each call resolves all three providers and builds a new map, which also runs
    // TransportRuntime initialization again.
    return buildEventStore(contextProvider.get(), storeNameProvider.get(), logSourceProvider.get());
  }

  private static NamedStoreMap<String, Transport<Transfer.Envelope>> buildEventStore(
      Context context, String storeName, String logSourceName) {
    // An event in DataTransportSender is accepted if its log source name matches either name here;
    // events naming neither are rejected.
    return Bindings.bind(TelemetryModule.createEventStore(context, storeName, logSourceName));
  }

  @Override

  public final Object get() {
    return provideEventStore();
  }
}
