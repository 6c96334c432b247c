/*
 * Times each rendered frame from a clock reading taken in beginFrame to one taken in endFrame, and
 * feeds the duration to a metric span, a 100-slot ring buffer, per-millisecond histogram buckets
 * and threshold counters. Each endFrame must follow a beginFrame on the same instance, since it
 * subtracts the startTime that call stored. In MAIN mode the 30 and 60 fps spans restart every
 * frame and reportStats records threshold percentages; AUXILIARY mode only times frames.
 */
package com.google.android.libraries.navigation.internal.fps;

import com.google.android.libraries.navigation.internal.metrics.EventHandle;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics.SpanHandle;
import com.google.android.libraries.navigation.internal.metrics2.HistogramMetrics;
import com.google.android.libraries.navigation.internal.metrics2.TimerMetrics;
import com.google.android.libraries.navigation.internal.metricsclient.MetricsClient;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zv.kw;

import java.util.Set;

/**
 * FPS profiler.
 */
public class FpsProfiler {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qd/a");
  /** Frame listener. */
  public interface FrameListener {
    void onFrameStart();

    void onFrameEnd();
  }

  /** Mode for the profiler. */
  public enum Mode {
    /** In this mode the FPS timers run and the frame-time percentages are reported. */
    MAIN,
    /** In this mode only the frame timer runs. */
    AUXILIARY;
  }

  // Maintain the data in a ring buffer.
  private static final int NUM_FRAMES = 100;
  private static final int[] PERCENTILES = new int[] {50, 90, 95, 99};

  private final Mode mode;
  private final SpanHandle frameTimer;
  private final SpanHandle fps30Timer;
  private final SpanHandle fps60Timer;
  private final MetricsClient registry;

  private long startTime;
  private long totalTime;
  private int frameCount;
  private int histogramCount;
  private int frames;
  private int framesWithin33ms;
  private int framesWithin16ms;
  private int slowFrames;
  private final Clock clock;

  private volatile int ringIndex;
  /**
   * Holds the last NUM_FRAMES frame durations in milliseconds; ringIndex points at the slot the
   * next endFrame overwrites, so once 100 frames are recorded the oldest entry is replaced each
   * frame.
   */
  private final long[] frameTimes = new long[NUM_FRAMES];

  /**
   * One bucket per whole millisecond of frame time, 0 through 99; reset swaps in a fresh array
   * rather than clearing this one.
   */
  public int[] histogram = new int[NUM_FRAMES];
  private long lastFrameTime = -1;

  private int sampleThreshold = 10;

  private final Set<FrameListener> listeners = kw.a();

  public FpsProfiler(Mode mode, Clock clock, MetricsClient registry) {
    this.clock = clock;
    this.mode = mode;
    this.frameTimer = ((EventHandle) registry.metric(TimerMetrics.FRAME_TIMER)).getSpan();
    this.fps30Timer = ((EventHandle) registry.metric(TimerMetrics.FPS_30_TIMER)).getSpan();
    this.fps60Timer = ((EventHandle) registry.metric(TimerMetrics.FPS_60_TIMER)).getSpan();
    this.registry = registry;
    Thread.currentThread().getName();
  }

  /** Notify of frame beginning. */
  private final void notifyFrameStart() {
    for (FrameListener listener : listeners) {
      listener.onFrameStart();
    }
  }

  /** Notify of frame completion. */
  private final void notifyFrameEnd() {
    for (FrameListener listener : listeners) {
      listener.onFrameEnd();
    }
  }

  /**
   * In MAIN mode a forced frame with interval 30 or 60 first stops the matching fps span, closing
   * the span begun by the previous call, and then both spans are started again; any other interval
   * stops nothing.
   */
  public final void beginFrame(boolean forcedFrame, long interval) {
    if (mode == Mode.MAIN) {
      if (forcedFrame) {
        if (interval == 30) {
          fps30Timer.stop();
        } else if (interval == 60) {
          fps60Timer.stop();
        }
      }
      fps30Timer.start();
      fps60Timer.start();
    }
    startTime = clock.currentTimeMillis();
    frameTimer.start();

    notifyFrameStart();
  }

  public final void reset() {
    frames = 0;
    framesWithin33ms = 0;
    framesWithin16ms = 0;
    slowFrames = 0;
    histogramCount = 0;
    histogram = new int[NUM_FRAMES];
  }

  /**
   * Percentages use integer division, so 45 of 60 frames within 33 ms records 100 * 45 / 60 = 75;
   * counters are not cleared here, so repeated calls report totals since the last reset.
   */
  public final void reportStats() {
    int frameCount = frames;
    int frames33 = framesWithin33ms;
    int frames16 = framesWithin16ms;

    // Skipping an empty window avoids dividing by zero below.
    if (frameCount == 0) {
      return;
    }

    if (mode == Mode.MAIN) {
      HistogramHandle histogramHandle =
          (HistogramHandle) registry.metric(HistogramMetrics.FRAMES_WITHIN_33MS_PERCENT);
      histogramHandle.record(100 * frames33 / frameCount);

      HistogramHandle histogramHandle16 =
          (HistogramHandle) registry.metric(HistogramMetrics.FRAMES_WITHIN_16MS_PERCENT);
      histogramHandle16.record(100 * frames16 / frameCount);
    }
  }

  private final void accumulate(long dt) {
    totalTime += dt;
    frameCount++;
  }

  /**
   * End frame.
   */
  public final void endFrame() {
    long currentTime = clock.currentTimeMillis();
    long dt = currentTime - startTime;

    lastFrameTime = dt;

    frameTimes[ringIndex] = dt;
    int nextIndex = ringIndex + 1;
    if (nextIndex >= NUM_FRAMES) {
      ringIndex = 0;
    } else {
      ringIndex = nextIndex;
    }

    frameTimer.stop();

    // The thresholds overlap: a 12 ms frame counts toward both 16 and 33 ms, a 20 ms frame only
    // toward 33 ms, and a 60 ms frame only as slow.
    if (lastFrameTime <= 16) {
      framesWithin16ms++;
    }
    if (lastFrameTime <= 33) {
      framesWithin33ms++;
    }
    if (50 < lastFrameTime) {
      slowFrames++;
    }

    frames++;

    recordHistogram(lastFrameTime);

    accumulate(lastFrameTime);

    notifyFrameEnd();
  }

  /** Add frame listener. */
  public final void addListener(FrameListener listener) {
    listeners.add(listener);
  }

  private void recordHistogram(long dt) {
    // Durations of 99 ms or more all land in the last bucket, so 250 becomes 99; a negative
    // duration is dropped by the check below.
    int dtInt = Math.min(NUM_FRAMES - 1, (int) dt);

    if (dtInt < 0 || NUM_FRAMES <= dtInt) return;

    histogram[dtInt]++;
    histogramCount++;
  }
}
