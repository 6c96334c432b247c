package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.cache.DiskCache;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.snapshots.Snapshots;

import java.util.concurrent.TimeUnit;

/**
 * Hands the latency histogram to the load result and records the hours
 * elapsed since the snapshot, if there is one.
 */
final class LatencyReporter implements Runnable {
    /** Supplies the metrics registry and the clock. */
    private final StatsContext stats;
  /** Receives the histogram handle. */
  private final DiskCache.LoadResult sink;
  /** Snapshot whose start time is measured; may be null. */
  private final Snapshots.Snapshot startSnapshot;

  LatencyReporter(StatsContext statsContext, DiskCache.LoadResult loadResult, Snapshots.Snapshot snapshot) {
    stats = statsContext;
    sink = loadResult;
    startSnapshot = snapshot;
  }

  /**
   * Publishes the histogram and, when a snapshot is present, the elapsed hours
   * into the registry.
   */
  @Override
  public final void run() {
    HistogramHandle histogram =
        (HistogramHandle) stats.registrySupplier.get().getHistogram(MetricKeys.LATENCY_HISTOGRAM);
    // The histogram is handed to the sink on every run, whether or not a snapshot exists.
    sink.applyStatus(histogram);
    // With no snapshot, no elapsed time is recorded.
    if (startSnapshot != null) {
      long startTime = stats.clock.now() - startSnapshot.startTime;
      // The conversion truncates toward zero. For example, 10,740,000 ms (179 minutes) records 2
      // hours, and anything under an hour records 0.
      long bytesRead = TimeUnit.HOURS.convert(startTime, TimeUnit.MILLISECONDS);
      stats.registrySupplier.get().record(MetricKeys.LATENCY_HOURS, bytesRead, 1L);
    }
  }
}
