package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;

/**
 * Schedules a delayed helper flush.
 *
 * <p>Scheduled by RouteCache once startup has fully completed.
 */
final class PeriodicRefreshTask implements Runnable {
  /** Parent context. */
  public final RouteCache owner;

  PeriodicRefreshTask(RouteCache owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Queues a single helper flush about 4.4 s later. Nothing here schedules it again.
    owner.backgroundExecutor.schedule(
        new RefreshRunnable(this),
        ExecutorType.BACKGROUND_THREADPOOL,
        4372L);
  }
}
