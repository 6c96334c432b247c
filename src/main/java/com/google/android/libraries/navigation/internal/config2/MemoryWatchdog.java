/*
 * Sets up, at most once per process, a task that every ten minutes checks this app's memory
 * importance and kills the process when it is at or past background importance. schedule guards
 * the one-time setup with the class lock and the scheduled flag, and DelayedTask reschedules
 * itself after each run so the check repeats.
 */
package com.google.android.libraries.navigation.internal.config2;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Process;

import com.google.android.libraries.navigation.internal.aax.bf;

import java.util.concurrent.TimeUnit;

final class MemoryWatchdog {

  private MemoryWatchdog() {}

  /** Schedules a recurring check that kills the process while it is in the background. */
  static void schedule(final bf scheduler) {
    // Below Jelly Bean nothing is scheduled and scheduled stays false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      return;
    }

    synchronized (MemoryWatchdog.class) {
      if (!scheduled) {
        scheduleTask(
            new Runnable() {
              @Override
              public void run() {
                if (isInBackground()) {
                  killProcess();
                }
              }
            },
            10,
            TimeUnit.MINUTES,
            scheduler);
        scheduled = true;
      }
    }
  }

  private static boolean isInBackground() {
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(info);
    int importance = info.importance;
    new StringBuilder(28).append("Memory state is: ").append(importance);
    // Larger importance numbers mean a less important process, so this catches background and
    // anything ranked lower.
    return info.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
  }

  private static void killProcess() {
    Process.killProcess(Process.myPid());
    System.exit(0);
  }

  private static void scheduleTask(
      Runnable task, long delay, TimeUnit unit, bf scheduler) {
    FutureUtil.addLogOnFailure(scheduler.a(new DelayedTask(task, scheduler, delay, unit), delay, unit));
  }

  private static boolean scheduled;
}
