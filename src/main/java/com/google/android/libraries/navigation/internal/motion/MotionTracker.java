package com.google.android.libraries.navigation.internal.motion;

import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.fps.FpsProfiler;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.rendering.RenderingController;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Tracks motion sessions of the map and records how well the rendered tiles covered the requested
 * tiles while moving.
 */
public final class MotionTracker {
  /**
   * One slot per zoom distance 0 to 5; a rendered tile 6 or more levels coarser is not counted and
   * leaves the wanted tile uncovered.
   */
  private static final int MAX_DELTA = 6;
  /**
   * Weight per zoom distance, indexed like counts: an exact match adds 0, and each coarser level
   * adds more.
   */
  private static final float[] WEIGHTS = { 0, 0.1f, 0.22f, 0.5f, 0.78f, 0.9f };
  private final int[] counts = new int[MAX_DELTA];
  private final ArrayList<TileCoord> items = new ArrayList<>();
  private final SessionRecorder stats;
  private final FpsProfiler observer;
  private final Clock clock;
  private long lastTime = 0, startTime = 0, duration = 0;
  private float weightedSum = 0, activeSum = 0;
  private int state = MotionState.STATE_IDLE;

  MotionTracker(Clock clock, SessionRecorder stats, FpsProfiler observer) {
    this.clock = clock;
    this.stats = stats;
    this.observer = observer;
  }

  private boolean stopRequested = false;
  private boolean dirty = false;

  /**
   * Updates the motion state for the current frame. While a motion is tracked, the tile coverage
   * score is accumulated; the metrics are recorded when the motion becomes
   * {@link MotionState#STATE_IDLE}.
   * @param requested Request flags; bit 2 marks an ongoing motion.
   * @param renderers Controllers of the tiles that are rendered.
   * @param tiles Tiles that are wanted for the current view.
   */
  public void update(int requested, List<RenderingController> renderers, List<TileCoord> tiles) {
    long now = clock.currentTime();
    float score = 0;
    // Only the value-2 bit of requested is read; the other bits are ignored.
    boolean active = (requested & 2) != 0;
    // Scoring runs only while a session is open or a stop is pending, so idle frames add nothing
    // to the sums.
    if (state != MotionState.STATE_IDLE || stopRequested) {
      score = computeScore(renderers, tiles);
      accumulate(score, now);
    }

    // dirty is set by requestStop, so a stop restarts the session even while it is active.
    if ((state != MotionState.STATE_ACTIVE && active) || dirty) {
      // A paused session is reported before start() clears its sums; otherwise its numbers would
      // be lost.
      if (state == MotionState.STATE_PAUSED) {
        reportStats(now);
      }
      start(now);
      dirty = false;
    }
    if (state == MotionState.STATE_ACTIVE && !active) {
      enterPause(now);
    }
    // A paused session ends once the score is 0: every wanted tile is exactly rendered, or none
    // are wanted.
    if (score == 0 && state == MotionState.STATE_PAUSED) {
      reportStats(now);
    }

    // Updated on every frame, even when idle, so the next accumulate() only weighs the latest
    // frame's time slice.
    lastTime = now;
  }

  public void requestStop() {
    stopRequested = true;
    dirty = true;
  }

  /**
   * This sets us to be the {@link MotionState#STATE_IDLE} and records the metrics of the motion.
   */
  private void reportStats(long now) {
    state = MotionState.STATE_IDLE;
    // t is the whole session; dt is the time after the active part, since duration holds the
    // active length.
    long t = now - startTime, dt = t - duration;
    // The sums are score times milliseconds, so dividing by time gives the mean score; weightedSum
    // 100 over t 200 gives 50 percent.
    long activePercent = t == 0 ? 0 : (long)(weightedSum / t * 100), endPercent;
    // A requested stop records only the end metrics and clears the flag, skipping the active and
    // total metrics.
    if (stopRequested) {
      stopRequested = false;
      endPercent = dt == 0 ? 0 : (long)(weightedSum / dt * 100);
      ((TimerHandle) stats.getTimer(MetricKeys.END_DURATION)).record(dt);
      ((TimerHandle) stats.getTimer(MetricKeys.END_PERCENT)).record(endPercent);
      return;
    }

    // activeSum holds only frames accumulated while ACTIVE.
    endPercent = duration == 0 ? 0 : (long)(activeSum / duration * 100);

    ((TimerHandle) stats.getTimer(MetricKeys.ACTIVE_PERCENT)).record(activePercent);
    ((TimerHandle) stats.getTimer(MetricKeys.SECONDARY_PERCENT)).record(endPercent);
    ((TimerHandle) stats.getTimer(MetricKeys.TOTAL_DURATION)).record(t);
    ((TimerHandle) stats.getTimer(MetricKeys.ACTIVE_DURATION)).record(duration);
  }

  /**
   * This sets us to be the {@link MotionState#STATE_PAUSED} once the active part of the motion
   * ends, and keeps the duration of that part.
   */
  private void enterPause(long now) {
    state = MotionState.STATE_PAUSED;
    duration = now - startTime;
    observer.reportStats();
  }

  /**
   * This sets us to be the {@link MotionState#STATE_ACTIVE} and resets the accumulated values of
   * the motion session.
   */
  private void start(long now) {
    startTime = now;
    weightedSum = activeSum = 0;
    duration = 0;// Temporary duration to track active times.
    state = MotionState.STATE_ACTIVE;
    observer.reset();
  }

  /**
   * Scores how well the rendered tiles cover the wanted tiles. Exact matches count zero, coarser
   * rendered tiles count by their zoom distance and uncovered tiles count one; the total is
   * normalized to lie in the range {@code [0,1]}.
   * @param localRenderers Controllers of the rendered tiles.
   * @param tiles Tiles that are wanted for the current view.
   */
  private float computeScore(List<RenderingController> localRenderers, List<TileCoord> tiles) {
    // No wanted tiles scores 0, which can end a paused session; no rendered tiles scores 1,
    // meaning all are missed.
    if (tiles.isEmpty()) {
      return 0;
    } else if (localRenderers.isEmpty()) {
      return 1;
    }
    // items is reused across frames, so it must be cleared first.
    items.clear();
    items.ensureCapacity(localRenderers.size());
    for (RenderingController renderingController : localRenderers) {
      items.add(renderingController.getState());
    }
    Collections.sort(items);

    // Counts covered tiles first; it is turned into the uncovered count after the loop.
    int missed = 0;
    Arrays.fill(counts, 0);
    for (TileCoord tile : tiles) {
      // Scans the sorted items from the end; the first exact or containing item decides the tile.
      for (int i = items.size() - 1; i >= 0; --i) {
        TileCoord item = items.get(i);

        if (item.zoom == tile.zoom && item.x == tile.x && item.y == tile.y) {
          ++counts[0];
        } else if (tile.containsTile(item.zoom, item.x, item.y)) {
          int delta = tile.zoom - item.zoom;
          if (delta >= MAX_DELTA) {
            // Leaves the loop without counting, so this tile stays uncovered.
            break;
          }
          ++counts[delta];
        } else {
          continue;
        }
        ++missed;
        break;
      }
    }
    missed = tiles.size() - missed;

    float score = 0;
    for (int i = 0; i < counts.length; ++i) {
      score += counts[i] * (i >= WEIGHTS.length ? 1.0 : WEIGHTS[i]);
    }
    // Example: 4 tiles, one exact, one 3 levels coarser and two uncovered give (0 + 0.5 + 2) / 4 =
    // 0.625.
    return (score + missed) / tiles.size();
  }

  /**
   * Accumulate current time slice -- if user initiated, we belong to BOTH active and passive
   * categories.
   * @param score Priority computed from our scoring algorithm.
   * @param now Current time.
   */
  private void accumulate(float score, long now) {
    // The slice runs from the previous frame's lastTime to now.
    float value = score * (now - lastTime);
    weightedSum += value;
    if (state == MotionState.STATE_ACTIVE) {
      activeSum += value;
    }

  }
}
