/*
 * Wraps a task so that it first sets the running thread's priority from its executor type and then
 * runs the task.
 */
package com.google.android.libraries.navigation.internal.executor;

/** Runnable for executing a real task after first setting the thread priority. */
final class PriorityRunnable implements Runnable {

  private final ExecutorType threadType;
  private final String threadName;
  private final Runnable task;

  PriorityRunnable(ExecutorType type, String name, Runnable runnable) {
    threadType = type;
    threadName = name;
    task = runnable;
  }

  @Override
  public final void run() {
    int priority = threadType.threadPriority;

    // A SecurityException only logs a warning naming the thread and the priority, and the task
    // still runs at the thread's current priority.
    try {
      android.os.Process.setThreadPriority(priority);
    } catch (SecurityException ignored) {
      String name = threadName;
      ThreadFactories.logWarning(
          new StringBuilder(60 + String.valueOf(name).length()).append("Hey, you don't have permission to set thread ").append(name).append(" to ").append(priority).toString());
    }

    task.run();
  }
}
