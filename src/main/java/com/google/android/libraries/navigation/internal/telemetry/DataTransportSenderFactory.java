/*
 * Builds a DataTransportSender on each get(). provideSender resolves the transport map from its
 * provider and passes it to buildSender, which wraps it in a new sender. Each call yields a new
 * sender, holding whatever map the provider returned for that call.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.datatransport.Transport;
import com.google.android.libraries.navigation.internal.binding.Supplier;
import com.google.android.libraries.navigation.internal.collections.NamedStoreMap;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.sync.Transfer;

/**
 * A factory class for DataTransportSender.
 */
public final class DataTransportSenderFactory implements Supplier {

  /**
   * Creates a factory for {@link DataTransportSender} objects.
   *
   * @param eventStore  provider of the transports keyed by log source name.
   */
  public static DataTransportSenderFactory create(
      Provider<NamedStoreMap<String, Transport<Transfer.Envelope>>> eventStore) {
    // Stores the provider only; the map is not requested until get() is called.
    return new DataTransportSenderFactory(eventStore);
  }

  private final Provider<NamedStoreMap<String, Transport<Transfer.Envelope>>>
      eventStoreProvider;

  private DataTransportSenderFactory(
      Provider<NamedStoreMap<String, Transport<Transfer.Envelope>>> eventStoreProvider) {
    this.eventStoreProvider = eventStoreProvider;
  }

  private final DataTransportSender provideSender() {
    return buildSender(eventStoreProvider.get());
  }

  private static DataTransportSender
      buildSender(NamedStoreMap<String, Transport<Transfer.Envelope>> eventStore) {
    return new DataTransportSender(eventStore);
  }

  @Override

  public final Object get() {
    // Returned as Object, so callers must cast the result to DataTransportSender.
    return provideSender();
  }
}
