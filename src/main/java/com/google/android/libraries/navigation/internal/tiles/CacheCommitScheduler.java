/*
 * Debounces commits of a map-type cache onto an executor using a five-state machine guarded by the
 * scheduler's own monitor. requestCommit changes the state and either runs a CommitRunnable at
 * once or schedules one after a delay chosen by map type. The runnable commits the cache in passes
 * outside the lock, loops while requests arrive during a pass, and returns the state to IDLE at
 * the end. cancel and flush act directly on the commit handle and the flush action and leave the
 * state alone.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.apps.gmm.map.api.model.MapType;
import com.google.android.libraries.navigation.internal.cache.CacheCommitter;
import com.google.android.libraries.navigation.internal.cache.CommitAction;
import com.google.android.libraries.navigation.internal.cache.CommitHandle;
import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.executor.FutureMonitor;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.trace.Trace;

import java.util.concurrent.TimeUnit;

public class CacheCommitScheduler implements CacheCommitter {
  public static final Logger LOGGER = Logger.forClassPath("com/google/android/libraries/navigation/internal/fz/ay");
  public final MapType mapType;
  private final CommitHandle commitTask;
  private final CommitAction flushTask;
  public final CommitAction cache;
  private final long delayMillis;
  private final RouteRequest executor;
  /**
   * Read and written only under the scheduler's monitor, by requestCommit and by CommitRunnable.
   */
  public CommitState state = CommitState.IDLE;

  /**
   * IDLE means nothing is pending; the QUEUED states mean a runnable was handed to the executor;
   * RUNNING_WILL_FINISH means the current pass will be the last; RUNNING_NEEDS_LOOP means a
   * request arrived while running, so another pass follows.
   */
  private static enum CommitState {
    IDLE, QUEUED_SLOW, QUEUED_IMMEDIATE, RUNNING_WILL_FINISH, RUNNING_NEEDS_LOOP
  }

  public CacheCommitScheduler(MapType mapType, CommitHandle commitTask, CommitAction cache, CommitAction flushTask, RouteRequest executor) {
    this.mapType = mapType;
    this.commitTask = commitTask;
    this.flushTask = flushTask;
    this.cache = cache;
    this.delayMillis = delayForMapType(mapType);
    this.executor = executor;
  }

  /**
   * Satellite tiles commit after 1000 ms; every other map type waits 3000 ms.
   */
  private static long delayForMapType(MapType mapType) {
    if (mapType == MapType.SATELLITE) {
      return 1000L;
    }
    return 3000L;
  }

  @Override
  public final void cancel() {
    this.commitTask.close();
  }

  @Override
  public final CommitAction getCache() {
    return this.cache;
  }

  @Override
  public final CommitHandle getCommitTask() {
    return this.commitTask;
  }

  @Override
  public final CommitAction getFlushTask() {
    return this.flushTask;
  }

  @Override
  public final void flush() {
    this.flushTask.commit();
  }

  @Override
  public final synchronized void requestCommit(boolean immediate) {
    if (immediate) {
      // From QUEUED_SLOW the delayed runnable stays scheduled, but it exits at its guard once the
      // immediate run has moved the state out of the queued states.
      if (this.state == CommitState.IDLE || this.state == CommitState.QUEUED_SLOW) {
        this.state = CommitState.QUEUED_IMMEDIATE;
        this.executor.execute((Runnable)(new CacheCommitScheduler.CommitRunnable()));
        return;
      }

      // The pending or looping pass already covers this request, so nothing changes.
      if (this.state == CommitState.QUEUED_IMMEDIATE || this.state == CommitState.RUNNING_NEEDS_LOOP) {
        return;
      }

      // A pass is in progress and may have read the cache before this request arrived; NEEDS_LOOP
      // forces one more pass.
      if (this.state == CommitState.RUNNING_WILL_FINISH) {
        this.state = CommitState.RUNNING_NEEDS_LOOP;
        return;
      }
    } else {
      if (this.state == CommitState.IDLE) {
        this.state = CommitState.QUEUED_SLOW;
        // Example: a non-satellite request at IDLE gets its pass 3000 ms later, and further slow
        // requests during that wait find QUEUED_SLOW and change nothing.
        FutureMonitor.monitor(this.executor.schedule((Runnable)(new CacheCommitScheduler.CommitRunnable()), this.delayMillis, TimeUnit.MILLISECONDS), this.executor);
        return;
      }

      // QUEUED_SLOW falls through unchanged, because the already scheduled pass will include this
      // request.
      if (this.state != CommitState.QUEUED_SLOW) {
        if (this.state == CommitState.QUEUED_IMMEDIATE || this.state == CommitState.RUNNING_NEEDS_LOOP) {
          return;
        }

        if (this.state == CommitState.RUNNING_WILL_FINISH) {
          this.state = CommitState.RUNNING_NEEDS_LOOP;
        }
      }
    }

  }

  private class CommitRunnable implements Runnable {
    CommitRunnable() {
    }

    @Override
    public void run() {
      // The guard drops runnables whose queued state another runnable has already consumed, such
      // as a delayed one superseded by an immediate request.
      synchronized(CacheCommitScheduler.this) {
        if (CacheCommitScheduler.this.state != CommitState.QUEUED_SLOW && CacheCommitScheduler.this.state != CommitState.QUEUED_IMMEDIATE) {
          return;
        }

        // Set to NEEDS_LOOP so the loop below runs at least one pass.
        CacheCommitScheduler.this.state = CommitState.RUNNING_NEEDS_LOOP;
      }

      try {
        String runName = String.valueOf(CacheCommitScheduler.this.mapType);
        int runLength = runName.length();
        // Capacity 17 is the length of "Cache commit run ", so the builder never has to grow.
        Trace.beginSection((new StringBuilder(17 + runLength)).append("Cache commit run ").append(runName).toString());

        // Keeps committing while new commit requests arrive during a pass.
        while(true) {
          synchronized(CacheCommitScheduler.this) {
            // No request arrived during the previous pass, so the run ends with the state back at
            // IDLE.
            if (CacheCommitScheduler.this.state == CommitState.RUNNING_WILL_FINISH) {
              CacheCommitScheduler.this.state = CommitState.IDLE;
              return;
            }

            // Cleared before committing, so a requestCommit during commit() flips it back to
            // NEEDS_LOOP. Example: requestCommit(true) arrives mid-pass, a second pass runs, and
            // with no further request the third check returns.
            CacheCommitScheduler.this.state = CommitState.RUNNING_WILL_FINISH;
          }

          CommitAction localCache = CacheCommitScheduler.this.cache;
          if (localCache != null) {
            try {
              String passName = String.valueOf(CacheCommitScheduler.this.mapType);
              int passLength = passName.length();
              Trace.beginSection((new StringBuilder(18 + passLength)).append("Cache commit pass ").append(passName).toString());
              // Runs outside the lock so callers of requestCommit never wait on the commit itself.
              localCache.commit();
            } finally {
              String passName = String.valueOf(CacheCommitScheduler.this.mapType);
              Trace.endSection((new StringBuilder(18 + passName.length())).append("Cache commit pass ").append(passName).toString());
            }
          }
        }
      } finally {
        String runName = String.valueOf(CacheCommitScheduler.this.mapType);
        int runLength = runName.length();
        Trace.endSection((new StringBuilder(17 + runLength)).append("Cache commit run ").append(runName).toString());
        synchronized(CacheCommitScheduler.this) {
          // A running state is still present here only when commit() or tracing threw; resetting
          // it to IDLE lets later requests start a new run.
          if (CacheCommitScheduler.this.state == CommitState.RUNNING_WILL_FINISH || CacheCommitScheduler.this.state == CommitState.RUNNING_NEEDS_LOOP) {
            CacheCommitScheduler.this.state = CommitState.IDLE;
          }
        }
      }
    }
  }
}
