/*
 * Recording side of network metrics, added to TransferStats: event sizes with an outcome flag,
 * latencies, counted byte totals and request events.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.requests.RequestEvent;

/**
 * Interface for recording network metrics.
 */
public interface MetricsRecorder extends TransferStats {
  void recordEvent(int size, boolean success);
  void recordLatency(long latency);
  void recordCount(int countBytes);
  void handleEvent(RequestEvent event);
}
