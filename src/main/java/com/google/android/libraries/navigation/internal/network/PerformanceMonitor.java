/*
 * Feeds network activity into a SessionRecorder and keeps per-session tallies. The record methods
 * update the recorder's counters and distributions on every call, and recordEvent also bumps the
 * session counts while a session is open. beginSession stamps the start time from the clock and
 * zeroes the tallies; endSession records session totals and per-second rates once at least a whole
 * second has passed. The getters read a separate MetricCounters object under the monitor's lock.
 */
package com.google.android.libraries.navigation.internal.network;

import android.app.Application;

import com.google.android.libraries.navigation.internal.metrickeys.NetworkMetrics;
import com.google.android.libraries.navigation.internal.metrics.Counter;
import com.google.android.libraries.navigation.internal.metrics.Distribution;
import com.google.android.libraries.navigation.internal.requests.RequestEvent;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.TimeUnit;

/**
 * Records network events and byte counts, and reports per-session totals and per-second rates.
 */
public final class PerformanceMonitor implements MetricsRecorder {
  private final Clock clock;
  private final SessionRecorder statsRecorder;

  /**
   * Guards begin and end: beginSession while active is ignored, as is endSession while inactive,
   * so tallies are only zeroed at a real start.
   */
  private boolean sessionActive = false;
  private long sessionStartMillis;

  private long errorCount;
  private long eventCount;

  private long totalBytesReceived;
  private long totalBytesSent;

  private final MetricCounters metricCounters = new MetricCounters();

  PerformanceMonitor(Clock clock, SessionRecorder statsRecorder) {
    this.clock = clock;
    this.statsRecorder = statsRecorder;
  }

  /**
   * Registers a lifecycle listener wrapping this monitor with the application; calling this twice
   * registers two listeners.
   */
  void attachLifecycle(Application app) {
    app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
  }

  @Override
  public synchronized long getBytesReceived() {
    return metricCounters.bytesReceived;
  }

  @Override
  public synchronized long getRequestCount() {
    return metricCounters.requestCount;
  }

  @Override
  public synchronized long getErrorCount() {
    return metricCounters.errorCount;
  }

  @Override
  public synchronized long getBytesSent() {
    return metricCounters.bytesSent;
  }

  @Override
  public synchronized long getResponseCount() {
    return metricCounters.responseCount;
  }

  public synchronized void flush() {}

  /** Ends the current session and records its totals and per-second rates. */
  void endSession() {
    if (!sessionActive) {
      return;
    }
    sessionActive = false;

    // Elapsed time is truncated to whole seconds: 2,500 ms gives 2, so 10,000 bytes received
    // records a rate of 5,000 per second.
    long sessionTimeMillis = clock.currentMillis() - sessionStartMillis;
    long sessionTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(sessionTimeMillis);
    // A session under one second, such as 900 ms giving 0, records nothing at all, which also
    // keeps the rate divisions from dividing by zero.
    if (sessionTimeSeconds > 0) {
      ((Distribution) statsRecorder.getMetric(NetworkMetrics.SESSION_BYTES_RECEIVED))
          .record(totalBytesReceived);
      ((Distribution) statsRecorder.getMetric(NetworkMetrics.SESSION_BYTES_SENT))
          .record(totalBytesSent);

      ((Distribution) statsRecorder.getMetric(NetworkMetrics.SESSION_EVENT_COUNT))
          .record(eventCount);
      ((Distribution) statsRecorder.getMetric(NetworkMetrics.SESSION_ERROR_COUNT))
          .record(errorCount);

      ((Distribution) statsRecorder.getMetric(NetworkMetrics.SESSION_RECEIVE_RATE))
          .record(totalBytesReceived / sessionTimeSeconds);
      ((Distribution) statsRecorder.getMetric(NetworkMetrics.SESSION_SEND_RATE))
          .record(totalBytesSent / sessionTimeSeconds);
    }
  }

  /** Starts a session and clears its counters. */
  void beginSession() {
    if (sessionActive) {
      return;
    }

    sessionActive = true;
    sessionStartMillis = clock.currentMillis();
    errorCount = 0;
    eventCount = 0;
    totalBytesReceived = 0;
    totalBytesSent = 0;
  }

  /**
   * Every event, failed or not, counts toward EVENT_COUNT, EVENT_BYTES and EVENT_SIZE; failed
   * events are counted again in the error counters.
   */
  @Override
  public void recordEvent(int bytes, boolean error) {
    ((Counter) statsRecorder.getMetric(NetworkMetrics.EVENT_COUNT)).increment();
    ((Counter) statsRecorder.getMetric(NetworkMetrics.EVENT_BYTES)).add(bytes);
    ((Distribution) statsRecorder.getMetric(NetworkMetrics.EVENT_SIZE)).record(bytes);

    if (error) {
      ((Counter) statsRecorder.getMetric(NetworkMetrics.ERROR_EVENT_COUNT)).increment();
      ((Counter) statsRecorder.getMetric(NetworkMetrics.ERROR_EVENT_BYTES)).add(bytes);
    }

    // Session tallies only move while a session is open; events outside a session reach the
    // recorder but not the session report.
    if (sessionActive) {
      eventCount++;
      if (error) {
        errorCount++;
      }
    }
  }

  @Override
  public void recordLatency(long latency) {
    ((Distribution) statsRecorder.getMetric(NetworkMetrics.LATENCY)).record(latency);
  }

  /**
   * Counted bytes go to the COUNTED_ metrics and also to EVENT_COUNT and EVENT_BYTES, but not to
   * EVENT_SIZE or the session tallies.
   */
  @Override
  public void recordCount(int countBytes) {
    ((Counter) statsRecorder.getMetric(NetworkMetrics.COUNTED_EVENTS)).increment();
    ((Counter) statsRecorder.getMetric(NetworkMetrics.COUNTED_BYTES)).add(countBytes);

    ((Counter) statsRecorder.getMetric(NetworkMetrics.EVENT_COUNT)).increment();
    ((Counter) statsRecorder.getMetric(NetworkMetrics.EVENT_BYTES)).add(countBytes);
  }

  @Override
  public void handleEvent(RequestEvent event) {
    // Do nothing
  }
}
