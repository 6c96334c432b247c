package com.google.android.libraries.navigation.internal.snapshot;

import com.google.android.libraries.navigation.internal.pollers.FastPoller;
import com.google.android.libraries.navigation.internal.pollers.SlowPoller;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Central polling hub to execute and interleave {@link SlowPoller} and {@link
 * FastPoller} respectively.
 */
public final class SnapshotHub {
  private final SlowPoller slowPoller;
  private final FastPoller fastPoller;

  /**
   * <p>This constructor creates a single background thread that is used to execute the {@link
   * SlowPoller} tasks and {@link FastPoller} updates.
   */
  public SnapshotHub() {
    // Null means the executor's default thread factory is used. The cast selects the ThreadFactory
    // overload rather than the private executor one.
    this((ThreadFactory) null); // Single thread for both Slow/Fast updates.
  }

  /**
   * <p>This constructor creates a single background thread that is used to execute the {@link
   * SlowPoller} tasks and {@link FastPoller} updates.
   *
   * @param threadFactory Optional thread factory for customizing and naming the thread
   *     appropriately.
   */
  public SnapshotHub(ThreadFactory threadFactory) {
    this(
        threadFactory == null
            ? Executors.newSingleThreadScheduledExecutor()
            : Executors.newSingleThreadScheduledExecutor(threadFactory));
  }

  /**
   * Both pollers share this executor, so slow and fast fetches run one after another on a single
   * thread and never overlap.
   */
  private SnapshotHub(ScheduledExecutorService executorService) {
    slowPoller = new SlowPoller(executorService);
    fastPoller = new FastPoller(executorService);
  }

  /** Register a new {@link SnapshotListener} to be notified on new updates. */
  public synchronized void addListener(SnapshotListener listener) {
    // Only the fast poller receives listeners. The slow poller never schedules anything here,
    // because polling starts only once a listener is added.
    fastPoller.addListener(listener);
  }

  /** Unregister a {@link SnapshotListener} to stop being notified on new updates. */
  public synchronized void removeListener(SnapshotListener listener) {
    fastPoller.removeListener(listener);
  }
}
