/*
 * Cancels the task's future, passing true so that a running computation may be interrupted.
 */
package com.google.android.libraries.navigation.internal.usage;

final class CancelRunnable implements Runnable {

  private final DashSummaryViewModel.Task task;

  CancelRunnable(DashSummaryViewModel.Task task) {
    this.task = task;
  }

  @Override
  public final void run() {
    task.future.cancel(true);
  }
}
