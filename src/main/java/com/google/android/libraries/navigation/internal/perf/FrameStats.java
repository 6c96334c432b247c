/*
 * Accumulates frame timing for one measurement window and derives the rates that are reported. A
 * FrameStats is built with a start time and a target rate and receives update once per frame.
 * lastFrameTime must be set before the rate methods are read, because they divide by the span
 * since the start. Each update counts the frame against two time budgets and ORs four sticky
 * flags, and classify checks those flags in a fixed priority.
 */
package com.google.android.libraries.navigation.internal.perf;

/** Mutable state tracked between frames in milliseconds. */
public final class FrameStats {
  private final int targetFps;
  private long startTime;
  public long lastFrameTime;
  private int frameCount;
  public int maxGapMs;
  private int smoothFrameCount;
  private int slowFrameCount;
  private float frameTimeSum;
  private boolean sawTransition;
  private boolean sawCached;
  private boolean sawBlocking;
  private boolean sawOverlay;
  private final int frameBudgetMs;
  private final int lowFpsBudgetMs;

  FrameStats(long startTimeMs, int targetFps) {
    this.startTime = startTimeMs;
    // A target of 0 falls back to 30, which gives frameBudgetMs = round(1000/30) = 33 and
    // lowFpsBudgetMs = round(1000/15) = 67.
    this.targetFps = targetFps == 0 ? 30 : targetFps;
    this.frameBudgetMs = Math.round(1000.0f / this.targetFps);
    this.lowFpsBudgetMs = Math.round(1000.0f / (this.targetFps / 2));
    this.frameCount = 0;
    this.smoothFrameCount = 0;
    this.slowFrameCount = 0;
    this.maxGapMs = 0;
  }

  private int elapsedMs() {
    return (int) (lastFrameTime - startTime);
  }

  void update(
      long curTimeMs, long lastUpdateMs, float tiltDelta,
      boolean tiltMoved, boolean xMoved, boolean yMoved, boolean viewportChanged) {
    int frameDtMs = (int) (curTimeMs - lastUpdateMs);
    // The first frame's gap is left out of maxGapMs.
    if (frameCount != 0) {
      maxGapMs = Math.max(maxGapMs, frameDtMs);
    }
    ++frameCount;
    if (frameDtMs <= frameBudgetMs) {
      ++smoothFrameCount;
    }
    if (frameDtMs <= lowFpsBudgetMs) {
      ++slowFrameCount;
    }
    frameTimeSum += tiltDelta;
    sawTransition |= tiltMoved;
    sawCached |= xMoved;
    sawBlocking |= yMoved;
    sawOverlay |= viewportChanged;
  }

  int classify() {
    // The priority is BLOCKING first, then STUTTER, then SMOOTH. Once a flag is set, it stays set
    // for the whole window.
    if (sawBlocking || sawOverlay) return FrameCategory.BLOCKING;
    if (sawCached) return FrameCategory.STUTTER;
    if (sawTransition) return FrameCategory.SMOOTH;
    return FrameCategory.NORMAL;
  }

  int averageFrameTime() {
    return Math.round(frameTimeSum / frameCount);
  }

  int measuredFps() {
    int elapsedMs = elapsedMs();
    // For example, 40 frames over 2000 ms gives 20 fps, capped at the target. With a target of 30,
    // fpsPercent is 2000/30, which is 66 after integer division.
    int measuredFps = Math.round(frameCount * 1000.0f / elapsedMs);
    return Math.min(measuredFps, targetFps);
  }

  int fpsPercent() {
    return (measuredFps() * 100) / targetFps;
  }

  int smoothPercent() {
    int elapsedMs = elapsedMs();
    int smoothFps = Math.round(smoothFrameCount * 1000.0f / elapsedMs);
    smoothFps = Math.min(smoothFps, targetFps);
    return (smoothFps * 100) / targetFps;
  }

  int slowPercent() {
    int elapsedMs = elapsedMs();
    int slowFps = Math.round(slowFrameCount * 1000.0f / elapsedMs);
    slowFps = Math.min(slowFps, targetFps);
    return (slowFps * 100) / targetFps;
  }
  boolean isClassified() {
    return classify() != FrameCategory.NORMAL;
  }
}
