/*
 * Runs a task at most once per schedule call on a single-thread scheduled executor. Each call
 * drops any earlier pending run. The delay comes from a target date, else a fallback period, or is
 * zero when runNow is set. stop shuts the executor down, and the next schedule call builds a new
 * one.
 */
package com.brarilio.driverapp.util

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.SchedulerFactory
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PollingHelper(private val scheduledTaskExecutorFactory: SchedulerFactory) {

  private var executor: ScheduledThreadPoolExecutor = scheduledTaskExecutorFactory.newScheduledExecutor(1)

  fun schedule(task: Runnable, runNow: Boolean, scheduledTime: Date?, pollingPeriodFallback: Long?) {
    Logger.error(TAG, "scheduleAtNextPollTime() isShutdown=%b", executor.isShutdown)
    // A shut-down executor rejects new tasks, so a replacement is created.
    if (executor.isShutdown) {
      executor = scheduledTaskExecutorFactory.newScheduledExecutor(1).also {
        it.setExecuteExistingDelayedTasksAfterShutdownPolicy(false)
      }
    } else {
      // Clearing the queue drops unstarted runs from earlier calls. A task already running is not
      // interrupted.
      executor.queue.clear()
    }

    // Whole seconds rounded up, so the task runs at the scheduled time and not before it.
    val secondsToNextOrderArrivalWindow = scheduledTime?.let { maxOf(0L, (DateUtils.elapsed(Date(), it, TimeUnit.MILLISECONDS) + 999) / 1000) } ?: 0L
    val pollingPeriodHours = pollingPeriodFallback ?: 0L
    // A zero gap falls back to the polling period; a null fallback counts as zero.
    val hoursToPoll = if (secondsToNextOrderArrivalWindow == 0L) pollingPeriodHours else secondsToNextOrderArrivalWindow
    val runImmediately = runNow

    // Nothing is scheduled when runNow is false and no positive delay exists.
    if (!runImmediately && hoursToPoll == 0L) {
      return
    }

    val hours = if (runImmediately) 0L else hoursToPoll

    // The delay unit is seconds, so the fallback value is applied as a count of seconds.
    executor.schedule(task, hours, TimeUnit.SECONDS)
  }

  fun stop() {
    Logger.error(TAG, "stopPolling() isShutdown=%b", executor.isShutdown)
    if (!executor.isShutdown) {
      executor.shutdownNow()
    }
  }

  companion object {
    private val TAG = "PollingHelper"
  }
}
