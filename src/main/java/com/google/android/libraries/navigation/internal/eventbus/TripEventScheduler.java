package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.session3.SessionCounters.Counters;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.navevents2.DrivingEvent;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.routeevents.RouteUpdate;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

/**
 * Queues the driving events of a route and posts them to the {@link EventBus} once their offset
 * is reached.
 */
public final class TripEventScheduler {
  private EventBus eventBus;

  private Clock clock;

  private PrefStore eventLogger;

  /** The pending events with their offsets. */
  public PriorityQueue<PrioritizedItem> pendingEvents;

  public TripEventScheduler(Clock clock, EventBus eventBus, PrefStore eventLogger) {
    this.clock = clock;
    this.eventBus = eventBus;
    this.eventLogger = eventLogger;
    this.pendingEvents = new PriorityQueue<>();
  }

  /**
   * Only events with the cache bit (0x8) set are recorded. The stored counters are rebuilt with
   * all earlier entries copied over, and this event's key is set to the current clock time.
   * Earlier keys are kept, and a repeated key is overwritten.
   */
  private final void logCachedEvent(DrivingEvent.MetadataItem drivingEvt, Counters counters) {
    boolean hasCachecntry = (drivingEvt.bits & 8) != 0;
    if (!hasCachecntry) {
      return;
    }

    DrivingEvent.MetadataItem.Entry protoEntry = drivingEvt.cacheEntry == null ? DrivingEvent.MetadataItem.Entry.DEFAULT_INSTANCE : drivingEvt.cacheEntry;
    Map<String, Long> updatedEntries = new HashMap<>(counters.getEntries());
    updatedEntries.put(protoEntry.key, clock.now());

    Counters updatedCounters =
            Counters.DEFAULT_INSTANCE
                .toBuilder()
                    .putAllEntries(updatedEntries)
                    .build();

    eventLogger.putProto(PrefKey.DRIVING_EVENT_REPORT_TIMES, updatedCounters);
  }

  /**
   * Dispatches the next pending event once the given offset has reached it. Events more than 500
   * behind the offset are dropped. An event whose cache entry was reported within its TTL is not
   * posted to the event bus.
   */
  public final void processPending(LocationFix[] latLngLog, int totalRealTimeLatencyMs) {
    // Early out if there's nothing to update.
    if (latLngLog == null) {
      return;
    }

    PrioritizedItem nextEvent = pendingEvents.peek();
    if (nextEvent == null) {
      // Early out if no events to dispatch.
      return;
    }

    // Priority is the event's offset. For example, an event at 1500 is not reached while the
    // offset is 1400.
    if (nextEvent.priority > totalRealTimeLatencyMs) {
      // Early out if the next event hasn't been reached yet.
      return;
    }

    // Drop events that are too far behind and try the next one.
    if (totalRealTimeLatencyMs - nextEvent.priority > 500) {
      // Each stale event costs one recursive call on the new head. Recursion ends when the queue
      // is empty, the head is not reached yet, or the head is at most 500 behind. For example, at
      // offset 2000 a head at 1400 is dropped, and one at 1600 is dispatched.
      pendingEvents.poll();
      processPending(latLngLog, totalRealTimeLatencyMs);
      return;
    }


    // At most one event is dispatched per call.
    dispatchEvent(nextEvent.value);
    // Drop the dispatched event.
    pendingEvents.poll();
  }

  private final void dispatchEvent(DrivingEvent.MetadataItem drivingEvt) {
    Counters counters = createEventContext();

    // The report time is written even when the event is suppressed, so a suppressed event restarts
    // its own TTL window.
    if (!isRecentlyReported(drivingEvt, counters)) {
      eventBus.post(new RouteUpdate(drivingEvt));
    }

    logCachedEvent(drivingEvt, counters);
  }

  /**
   * The stored value is the last report time written by logCachedEvent. For example, a time of
   * 10000 ms with a 30 s TTL suppresses the event until the clock passes 40000.
   */
  private final boolean isRecentlyReported(DrivingEvent.MetadataItem dEvent, Counters counters) {
    boolean hasCacheEntry = (dEvent.bits & 8) != 0;
    if (!hasCacheEntry) {
      return false;
    }

    Map<String, Long> reportCounts = counters.getEntries();
    String key = (dEvent.cacheEntry == null ? DrivingEvent.MetadataItem.Entry.DEFAULT_INSTANCE : dEvent.cacheEntry).key;
    long suppressTimeout = TimeUnit.SECONDS.toMillis((dEvent.cacheEntry == null ? DrivingEvent.MetadataItem.Entry.DEFAULT_INSTANCE : dEvent.cacheEntry).ttlSeconds);
    Long nextEligibleOutputTimestampMs = reportCounts.get(key);
    return nextEligibleOutputTimestampMs != null
        && nextEligibleOutputTimestampMs + suppressTimeout > clock.now();
  }

  /**
   * Replaces the pending events with the events of the given route parts that lie at or after the
   * given offset.
   */
  final void enqueueTrips(LocationFix[] newTripProtos, int totalRealTimeLatencyMs) {
    if (newTripProtos == null) {
      return;
    }

    pendingEvents.clear();

    int tripSlice = 0;
    for (LocationFix latFix : newTripProtos) {
      tripSlice += latFix.elapsedMs;
      // Events before the given offset are not queued.
      for (DrivingEvent.MetadataItem event : latFix.events) {
        int runningOffset = event.offsetMs + tripSlice;
        if (runningOffset >= totalRealTimeLatencyMs) {
          pendingEvents.offer(new PrioritizedItem(event, runningOffset));
        }
      }
    }
  }

  /**
   * DEFAULT_INSTANCE is passed as the fallback value, for when nothing is stored under this key.
   */
  private final Counters createEventContext() {
    return eventLogger.getProto(PrefKey.DRIVING_EVENT_REPORT_TIMES,
        (Parser<Counters>) Counters.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
        Counters.DEFAULT_INSTANCE);
  }
}
