/*
 * Hands Clearcut log events to DataTransport. dispatch checks that the event's log source name has
 * a transport in the map and that its message producer is a ByteProducer. It then schedules the
 * producer's bytes on that transport with a callback that ignores the outcome. Unsupported events
 * get REJECTED; supported ones get ACCEPTED at once, before delivery is known.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.libraries.navigation.internal.clearcut.ByteProducer;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clearcut.LogEventDispatcher;
import com.google.android.libraries.navigation.internal.collections.NamedStoreMap;
import com.google.android.libraries.navigation.internal.sync.Transfer;
import com.google.android.libraries.navigation.internal.results.DispatchResult;
import com.google.android.libraries.navigation.internal.results.Futures;
import com.google.android.libraries.navigation.internal.results.ResultFuture;

/**
 * Sends events using Android DataTransport.
 */
public final class DataTransportSender implements LogEventDispatcher {
  private final NamedStoreMap<String, Transport<Transfer.Envelope>>
      eventStores;

  public DataTransportSender(NamedStoreMap<String, Transport<Transfer.Envelope>> eventStores) {
    this.eventStores = eventStores;
  }

  /**
   * Both checks are needed: the map lookup in dispatch relies on the key being present, and the
   * cast relies on the instanceof test.
   */
  private final boolean isSupported(ClearcutLogger.LogEventBuilder logEvent) {
    return eventStores.containsKey(logEvent.logSourceName)
        && logEvent.messageProducer instanceof ByteProducer;
  }

  @Override
  public final ResultFuture<DispatchResult> dispatch(ClearcutLogger.LogEventBuilder logEvent) {
    if (!isSupported(logEvent)) {
      return Futures.immediateFuture(DispatchResult.REJECTED);
    }
    ByteProducer producer = ((ByteProducer) logEvent.messageProducer);
    Transport<Transfer.Envelope> eventStore = eventStores.get(logEvent.logSourceName);
    // Scheduling failures reach only the no-op callback, so they never change the ACCEPTED result.
    eventStore.schedule(Event.d(producer.toBytes()), NoOpScheduleCallback.INSTANCE);
    return Futures.immediateFuture(DispatchResult.ACCEPTED);
  }
}
