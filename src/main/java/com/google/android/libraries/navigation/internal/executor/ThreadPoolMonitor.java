/*
 * Checks a ThreadPoolExecutor for saturation once a second while it has active threads.
 * scheduleCheck arms one check a second later, and each run updates the saturation and
 * last-completion timestamps, then rearms only while threads are active. Both entry points are
 * synchronized, so the scheduled flag and timestamps are consistent between callers and the
 * scheduler thread.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class ThreadPoolMonitor implements Runnable {

  private static final int THREAD_IS_SATURATED_WARN_PERIOD_MS = 5000;

  private final ScheduledExecutorService scheduler;
  private final ThreadPoolExecutor executor;
  private final String poolName;
  private final Clock clock;

  // State variables
  private boolean scheduled = false;
  /**
   * Zero means the pool was not saturated at the last check.
   */
  private long saturatedSince;
  private long lastWarningTime;
  private long lastCompletionTime;
  private long completedCount;

  ThreadPoolMonitor(
      ScheduledExecutorService scheduler,
      ThreadPoolExecutor executor,
      String poolName,
      Clock clock) {
    this.scheduler = scheduler;
    this.executor = executor;
    this.poolName = poolName;
    this.clock = clock;

    saturatedSince = 0;
    lastWarningTime = 0;
    lastCompletionTime = 0;
    completedCount = 0;
  }

  final synchronized void scheduleCheck() {
    if (!scheduled) {
      scheduled = true;
      scheduler.schedule(this, 1000, TimeUnit.MILLISECONDS);
    }
  }

  @Override
  public synchronized void run() {
    final long now = clock.millis();

    // Saturated when every allowed thread is busy.
    if (executor.getActiveCount() >= executor.getMaximumPoolSize()) {
      if (saturatedSince == 0) {
        saturatedSince = now;
      }
    } else {
      saturatedSince = 0;
    }

    // A change in the completed-task count timestamps the latest progress.
    if (completedCount != executor.getCompletedTaskCount()) {
      completedCount = executor.getCompletedTaskCount();
      lastCompletionTime = now;
    }

    // Example: first seen saturated at 1,000 with checks each second; at 6,000 both gaps reach
    // 5,000, lastWarningTime becomes 6,000, and the next warning can come at 11,000 if still
    // saturated.
    if (saturatedSince > 0 && now - saturatedSince >= THREAD_IS_SATURATED_WARN_PERIOD_MS) {
      if (now - lastWarningTime >= THREAD_IS_SATURATED_WARN_PERIOD_MS) {
        String completedStr = "";
        if (lastCompletionTime > 0) {
          completedStr =
              String.format(
                  Locale.US,
                  " Last task completed %d seconds ago.",
                  TimeUnit.MILLISECONDS.toSeconds(now - lastCompletionTime));
        }
        long saturatedSeconds = TimeUnit.MILLISECONDS.toSeconds(now - saturatedSince);
        int corePool = executor.getCorePoolSize();
        int queueSize = executor.getQueue().size();

        

        lastWarningTime = now;
      }
    } else if (lastWarningTime > 0) {
      // Reset so the next saturated period reaches its warning at its own 5-second mark.
      lastWarningTime = 0;
    }

    // Stops when no threads are active; a later scheduleCheck starts it again.
    scheduled = executor.getActiveCount() > 0;
    if (scheduled) {
      scheduler.schedule(this, 1000, TimeUnit.MILLISECONDS);
    }
  }

  private static final Logger logger =
      Logger.create("com/google/android/libraries/navigation/internal/op/aj");
}
