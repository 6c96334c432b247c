package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.aax.bf;

import java.util.concurrent.TimeUnit;

/** Runnable that runs a task and then schedules itself again. */
final class DelayedTask implements Runnable {

  /** The underlying task to run. */
  private final Runnable task;

  /** The scheduler to use for rescheduling. */
  private final bf scheduler;

  private final long delayMillis;
  private final TimeUnit unit;

  DelayedTask(Runnable task, bf scheduler, long delay, TimeUnit unit) {
    this.task = task;
    this.scheduler = scheduler;
    this.delayMillis = delay;
    this.unit = unit;
  }

  @Override
  public final void run() {
    task.run();
    FutureUtil.addLogOnFailure(scheduler.a(this, delayMillis, unit));
  }
}
