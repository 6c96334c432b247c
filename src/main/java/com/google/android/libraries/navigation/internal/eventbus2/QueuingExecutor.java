package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.logging.Logger;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An {@link Executor} that queues tasks until a deadline expires and then hands them to the
 * delegate.
 *
 * <p>
 * A 3 second deadline is scheduled from the constructor; a 7 second deadline is scheduled when the
 * first task is queued. Whichever fires first marks the executor ready and drains the queue. Once
 * ready, tasks go straight to the delegate.
 */
public final class QueuingExecutor implements Executor {
  /**
   * Tag string passed as is to Logger.create.
   */
  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/xl/aq");

  private final RouteRequest delegate;
  /**
   * Tasks submitted before the executor is ready wait here and are handed to the delegate in
   * submission order.
   */
  private final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
  /**
   * Volatile so a submitting thread sees the flag set by a deadline callback without locking.
   */
  private volatile boolean ready = false;
  /**
   * getAndSet ensures the 7 second deadline is scheduled at most once, even when several first
   * tasks race.
   */
  private final AtomicBoolean timerScheduled = new AtomicBoolean();

  QueuingExecutor(RouteRequest delegate, ActivityLifecycle scheduler) {
    this.delegate = delegate;
    Executor sideChannel = FutureCallbacks.createExecutor(scheduler);
    // The 3 second deadline is scheduled through an executor built from the scheduler, not on the
    // constructing thread.
    sideChannel.execute(this::scheduleShortDeadline);
  }

  /**
   * Runs after each queued task; if a deadline fired meanwhile, draining here keeps the task from
   * sitting in the queue.
   */
  private void flushOrScheduleDeadline() {
    if (ready) {
      drainQueue();
      return;
    }

    if (!timerScheduled.getAndSet(true)) {
      FutureCallbacks.addCallback(
          delegate.schedule(this::onLongDeadline, 7000L, TimeUnit.MILLISECONDS));
    }
  }

  /**
   * Stops when the queue is empty, so a second drain after both deadlines fire does nothing.
   */
  private void drainQueue() {
    Runnable task;
    while ((task = pending.poll()) != null) {
      delegate.execute(task);
    }
  }

  private Void onLongDeadline() {
    markReadyAndDrain();
    return null;
  }

  private Void onShortDeadline() {
    markReadyAndDrain();
    return null;
  }

  /**
   * The flag is set before draining so new submissions bypass the queue while it empties.
   */
  private void markReadyAndDrain() {
    ready = true;
    drainQueue();
  }

  void scheduleShortDeadline() {
    FutureCallbacks.addCallback(
        delegate.schedule(this::onShortDeadline, 3000L, TimeUnit.MILLISECONDS));
  }

  @Override
  public void execute(Runnable command) {
    if (ready) {
      delegate.execute(command);
    } else {
      pending.add(command);
      flushOrScheduleDeadline();
    }
  }
}
