package com.google.android.libraries.navigation.internal.pollers;

import com.google.android.libraries.navigation.internal.polling.SnapshotPoller;
import com.google.android.libraries.navigation.internal.snapshot.FastSnapshot;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Fast Events (.75 secs) related poller.
 */
public final class FastPoller extends SnapshotPoller {

  /** @param intervalMs polling interval in millis. */
  private FastPoller(ScheduledExecutorService executorService, int intervalMs) {
    super(executorService, /* intervalMillis= */ intervalMs);
  }

  /**
   * @param threadFactory optional custom thread factory to properly configure and name the thread
   *     appropriately (defaults on the executor's default factory).
   * @param intervalMs polling interval in millis.
   */
  private FastPoller(ThreadFactory threadFactory, int intervalMs) {
    super(threadFactory, /* intervalMillis= */ intervalMs);
  }

  /**
   * Uses Fast polling interval: .75 secs.
   *
   * @param executorService executor to delegate async work.
   */
  public FastPoller(ScheduledExecutorService executorService) {
    // 750 ms means four fetches in the time the slow poller does one (4 × 750 = 3_000 ms).
    this(executorService, /* intervalMs= */ 750);
  }

  /**
   * Uses Single thread polling at Fast polling interval: .75 secs.
   */
  public FastPoller() {
    // This creates its own single-thread executor with the default thread factory.
    this((ThreadFactory) null, /* intervalMs= */ 750);
  }

  private synchronized FastSnapshot currentSnapshot() {
    return FastSnapshot.current();
  }

  /**
   * A null snapshot is not broadcast, because PollTask skips null values.
   */
  @Override
  public final Object fetch() {
    return currentSnapshot();
  }
}
