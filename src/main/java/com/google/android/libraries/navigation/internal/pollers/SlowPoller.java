package com.google.android.libraries.navigation.internal.pollers;

import com.google.android.libraries.navigation.internal.polling.SnapshotPoller;
import com.google.android.libraries.navigation.internal.snapshot.SlowSnapshot;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Slow Events (3 secs) related poller.
 */
public final class SlowPoller extends SnapshotPoller {

  /** @param intervalMs polling interval in millis. */
  private SlowPoller(ScheduledExecutorService executorService, int intervalMs) {
    super(executorService, /* intervalMillis= */ intervalMs);
  }

  /**
   * @param threadFactory optional custom thread factory to properly configure and name the thread
   *     appropriately (defaults on the executor's default factory).
   * @param intervalMs polling interval in millis.
   */
  private SlowPoller(ThreadFactory threadFactory, int intervalMs) {
    super(threadFactory, /* intervalMillis= */ intervalMs);
  }

  /**
   * Uses Slow polling interval: 3.Secs.
   *
   * @param executorService executor to delegate async work.
   */
  public SlowPoller(ScheduledExecutorService executorService) {
    // 3_000 ms means one fetch every three seconds while any listener is registered.
    this(executorService, /* intervalMs= */ 3_000);
  }

  /**
   * Uses Single thread polling at Slow interval: 3.Secs.
   */
  public SlowPoller() {
    // This creates its own single-thread executor with the default thread factory.
    this((ThreadFactory) null, /* intervalMs= */ 3_000);
  }

  private synchronized SlowSnapshot currentSnapshot() {
    return SlowSnapshot.current();
  }

  /**
   * A null snapshot is not broadcast, because PollTask skips null values.
   */
  @Override
  public final Object fetch() {
    return currentSnapshot();
  }
}
