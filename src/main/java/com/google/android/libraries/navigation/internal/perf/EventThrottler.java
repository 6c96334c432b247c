package com.google.android.libraries.navigation.internal.perf;

import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.clientinfo.EventKey;
import com.google.android.libraries.navigation.internal.clientinfo.EventType;
import com.google.android.libraries.navigation.internal.features.LayerParams;
import com.google.android.libraries.navigation.internal.features.SessionBinding;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.HashMap;
import java.util.Map;

/** Throttles events so that the same key is not published in rapid succession. */
public final class EventThrottler {

  private final Clock clock;
  private final EventBus eventSink;
  private final Map<EventKey, Long> lastSent;

  public EventThrottler(Clock clock, EventBus eventSink) {
    this.clock = clock;
    this.eventSink = eventSink;
    lastSent = new HashMap<>();
  }

  /**
   * Atomically checks the time since the last attempt for the same key and publishes only when at
   * least 500 ms have elapsed or no attempt was recorded.
   */
  public void send(EventKey data, EventType event) {
    // The check and the timestamp update share one lock; posting happens outside it.
    synchronized (lastSent) {
      long currentTime = clock.now();
      boolean shouldSend;

      if (lastSent.get(data) == null) {
        shouldSend = true;
      } else {
        long elapsed = currentTime - lastSent.get(data);
        // Suppressed attempts also refresh the stored time, so a key attempted every 400 ms is
        // published only once, on its first attempt.
        shouldSend = elapsed >= 500;
      }

      // The attempt time is recorded even when the event is suppressed.
      lastSent.put(data, currentTime);

      // Not enough time has passed since the last attempt.
      if (!shouldSend) {
        return;
      }
    }

    SessionBinding params = new SessionBinding(
        new LayerParams(data, event), Priority.STANDARD);
    eventSink.post(params);
  }
}
