/*
 * Wraps a UserEventStore so that each call to run invokes that store's startupCleanup.
 */
package com.google.android.libraries.navigation.internal.userevents;

final class TaskRunnable implements Runnable {
  private final UserEventStore task;

  private TaskRunnable(UserEventStore task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.startupCleanup();
  }

  static Runnable create(UserEventStore task) {
    return new TaskRunnable(task);
  }
}
