package com.google.android.libraries.navigation.internal.polling;

import com.google.android.libraries.navigation.internal.checks.Checks;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A task that will poll at fixed interval and broadcast asynchronously to registered {@link
 * Listener}.
 */
public abstract class SnapshotPoller<T> {
  private static final String TAG = "a";
  /**
   * This is non-null exactly while a repeating poll is scheduled, and it is guarded by this
   * object's lock.
   */
  private ScheduledFuture<?> pollFuture;
  private final PollTask pollTask;
  private ScheduledExecutorService executor;
  private final int intervalMillis;

  /**
   * PollTask iterates this set while holding the lock, so change it only through addListener and
   * removeListener, which also start and stop polling.
   */
  public final Set<Listener<T>> listeners;

  /**
   * @param executor executor in which to poll.
   * @param intervalMillis polling interval in millis.
   */
  public SnapshotPoller(ScheduledExecutorService executor, int intervalMillis) {
    this.executor = executor;
    this.pollTask = new PollTask();
    this.intervalMillis = intervalMillis;
    this.listeners = new HashSet<>();
  }

  /** Fetches a new value to broadcast to listeners. */
  public abstract T fetch();

  /** Starts polling as long as there's some listeners. */
  private synchronized void startPolling() {
    // A second listener reuses the schedule already running. An initial delay of 0 means the first
    // fetch happens right away.
    if (pollFuture == null && !listeners.isEmpty()) {
      pollFuture =
          executor.scheduleAtFixedRate(
              pollTask, /* initialDelay= */ 0, intervalMillis, TimeUnit.MILLISECONDS);
    }
  }

  /** Subscribes listener and kicks start polling task as long as the listener isn't null. */
  public final synchronized void addListener(Listener<T> listener) {
    Checks.checkArgument(listener != null, "SnapshotListener should not be null.");
    // Adding a listener that is already registered leaves the set and the schedule unchanged.
    this.listeners.add(listener);
    // Important to only start polling when there's registered Listeners.
    startPolling();
  }

  /**
   * Unregisters an existing listener stopping the polling as soon as there's no more registered
   * listeners.
   */
  public final synchronized void removeListener(Listener<T> listener) {
    Checks.checkArgument(listener != null, "SnapshotListener should not be null.");
    // An unknown listener returns early and leaves the schedule untouched.
    if (!this.listeners.remove(listener)) {
      return;
    }
    // If the removal returned true the list changed and we may need to stop polling.
    stopPolling();
  }

  /** Stop polling as soon as there's no registered listeners. */
  private synchronized void stopPolling() {
    if (pollFuture != null && listeners.isEmpty()) {
      // cancel(true) may interrupt a fetch in progress. Resetting to null lets a later addListener
      // schedule polling again.
      pollFuture.cancel(true);
      pollFuture = null;
    }
  }

  /**
   * @param threadFactory optional custom thread factory to properly configure and name the thread
   *     appropriately (defaults on the executor's default factory).
   * @param intervalMillis polling interval in millis.
   */
  public SnapshotPoller(ThreadFactory threadFactory, int intervalMillis) {
    this(
        threadFactory == null
            ? Executors.newSingleThreadScheduledExecutor()
            : Executors.newSingleThreadScheduledExecutor(threadFactory),
        intervalMillis);
  }

  /** Task polling the new values and broadcasting them to listeners. */
  final class PollTask implements Runnable {
    @Override
    public final void run() {
      synchronized (SnapshotPoller.this) {
        // A run that was already started when the last listener left still takes the lock, and
        // this check keeps it from broadcasting.
        if (listeners.isEmpty()) {
          return;
        }
        T value = null;
        try {
          // Exceptions are swallowed because an exception escaping a fixed-rate task suppresses
          // all of its later runs.
          value = fetch();
        } catch (Exception ignore) {
          // A failed fetch leaves the value null, so nothing is broadcast.
        }
        if (value != null) {
          // Listeners run on the polling thread while the lock is held, so a slow listener delays
          // the next poll and blocks add and remove.
          for (Listener<T> l : listeners) {
            try {
              l.onSnapshot(value);
            } catch (RuntimeException ignore) {
              // A failing listener must not stop the schedule or the other listeners.
            }
          }
        }
      }
    }
  }

  /** Listener for getting notified of updates. */
  public interface Listener<T> {
    /** Called on the polling thread on every update event. */
    void onSnapshot(T value);
  }
}
