/*
 * Event store that hands each outgoing event to the metrics client's configure method together
 * with a true or false flag chosen from the logging options. Depending on a preference key, events
 * either go through the superclass queue or are passed straight on as one-event batches.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.metricsclient.MetricsClient;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.zv.dy;

public final class FrameDispatcher extends PriorityEventStore {
  private final com.google.android.libraries.navigation.internal.afr.a<MetricsClient> profilerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> optionsProvider;
  private final com.google.android.libraries.navigation.internal.afr.a<PrefStore> featureFlagsProvider;

  public FrameDispatcher(
      DataStore dataStore,
      com.google.android.libraries.navigation.internal.afr.a<MetricsClient> profilerProvider,
      com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> optionsProvider,
      com.google.android.libraries.navigation.internal.afr.a<PrefStore> featureFlagsProvider) {
    super(dataStore);
    this.profilerProvider = profilerProvider;
    this.optionsProvider = optionsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  protected final void saveBatch(PendingBatch batch) {
    AccountId account = batch.account();
    dy<EventBuilder> events = batch.events();
    // Options are read again for every event, so a change during a batch affects only later
    // events. With allEventsEnabled every event gets true; otherwise wellFormedEventsEnabled gives
    // true only to well-formed events; with both options off every event gets false.
    for (EventBuilder event : events) {
      if (optionsProvider.a().allEventsEnabled) {
        profilerProvider.a().configure(account, event, true);
      } else {
        if (optionsProvider.a().wellFormedEventsEnabled) {
          if (!event.isWellFormed()) {
            profilerProvider.a().configure(account, event, false);
            continue;
          }
          profilerProvider.a().configure(account, event, true);
        } else {
          profilerProvider.a().configure(account, event, false);
        }
      }
    }
  }

  @Override
  protected final void save(AccountId account, EventBuilder event, Priority priority) {
    // Without the BATCHED_EVENT_SAVING key, events go through the superclass enqueue with their
    // priority; with it, each event is handed straight to saveBatch as a one-event batch.
    if (!featureFlagsProvider.a().contains(PrefKey.BATCHED_EVENT_SAVING)) {
      enqueue(account, event, priority);
    } else {
      saveBatch(PendingBatch.of(account, dy.a(event), priority));
    }
  }

  @Override
  protected final boolean accepts(EventBuilder event) {
    return false;
  }
}
